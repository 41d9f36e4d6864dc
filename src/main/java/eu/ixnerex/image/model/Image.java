/*
 * Holds one received image as an immutable value: the path of its image file, its metadata,
 * identifier, accelerometer position and three time values. Equality and hashing compare all seven
 * fields, so two instances for the same file with different receive times are unequal. deleteFile
 * removes the file at filePath, and the object still returns the old path afterwards.
 */
package eu.ixnerex.image.model;

import eu.ixnerex.a.protocol.AccelerometerPosition;
import eu.ixnerex.a.protocol.ImageMetadata;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class Image {
   private final String filePath;
   private final ImageMetadata imageMetadata;
   /**
    * Single byte id copied from the frame; it is compared and hashed as a signed number.
    */
   private final byte imageIdentifier;
   private final AccelerometerPosition accelerometer;
   /**
    * ImageCreator fills this from the frame's sequence number, not from a clock.
    */
   private final int timestamp;
   /**
    * Milliseconds from the injected Clock, which ImageCreator reads before the file is written.
    */
   private final long timestampReceived;
   /**
    * ImageCreator fills this from the frame's exposure value; no getter returns it, so it only
    * takes part in equals, hashCode and toString.
    */
   private final long transferTime;

   public Image(String filePath, ImageMetadata imageMetadata, byte imageIdentifier, AccelerometerPosition accelerometer, int timestamp, long timestampReceived, long transferTime) {
      Intrinsics.checkParameterIsNotNull(filePath, "filePath");
      Intrinsics.checkParameterIsNotNull(imageMetadata, "imageMetadata");
      Intrinsics.checkParameterIsNotNull(accelerometer, "accelerometer");
      this.filePath = filePath;
      this.imageMetadata = imageMetadata;
      this.imageIdentifier = imageIdentifier;
      this.accelerometer = accelerometer;
      this.timestamp = timestamp;
      this.timestampReceived = timestampReceived;
      this.transferTime = transferTime;
   }

   public final AccelerometerPosition getAccelerometer() {
      return this.accelerometer;
   }

   public final String getFilePath() {
      return this.filePath;
   }

   public final byte getImageIdentifier() {
      return this.imageIdentifier;
   }

   public final ImageMetadata getImageMetadata() {
      return this.imageMetadata;
   }

   public final int getTimestamp() {
      return this.timestamp;
   }

   /**
    * All seven fields must match; since the class is final, the instanceof test only admits true
    * Image objects.
    */
   public boolean equals(Object other) {
      if (other instanceof Image) {
         String ownFilePath = this.filePath;
         Image otherImage = (Image)other;
         if (Intrinsics.areEqual((Object) ownFilePath, (Object) otherImage.filePath) && Intrinsics.areEqual(this.imageMetadata, otherImage.imageMetadata) && this.imageIdentifier == otherImage.imageIdentifier && Intrinsics.areEqual(this.accelerometer, otherImage.accelerometer) && this.timestamp == otherImage.timestamp && this.timestampReceived == otherImage.timestampReceived && this.transferTime == otherImage.transferTime) {
            return true;
         }
      }

      return false;
   }

   public final long getTimestampReceived() {
      return this.timestampReceived;
   }

   /**
    * The boolean result of File.delete is ignored, so a missing file or a failed delete gives no
    * signal.
    */
   public final void deleteFile() {
      (new File(this.filePath)).delete();
   }

   public int hashCode() {
      // Folds the same seven fields that equals uses with multiplier 31, so equal objects hash
      // equally; the byte id is added as its int value.
      return (((((this.filePath.hashCode() * 31 + this.imageMetadata.hashCode()) * 31 + this.imageIdentifier) * 31 + this.accelerometer.hashCode()) * 31 + Integer.valueOf(this.timestamp).hashCode()) * 31 + Long.valueOf(this.timestampReceived).hashCode()) * 31 + Long.valueOf(this.transferTime).hashCode();
   }

   public String toString() {
      // filePath comes last and is wrapped in single quotes.
      return "Image(imageIdentifier=" + this.imageIdentifier + ", imageMetadata=" + this.imageMetadata + ", accelerometer=" + this.accelerometer + ", timestamp=" + this.timestamp + ", timestampReceived=" + this.timestampReceived + ", transferTime=" + this.transferTime + ", filePath='" + this.filePath + "')";
   }
}
