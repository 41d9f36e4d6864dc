/*
 * Turns a received ImageFrame into an Image. It records the receive time, has ImageFileWriter
 * write the encrypted file, and may copy a PNG version to external storage. It then builds the
 * Image from the file's absolute path and the frame's fields. The writer and clock are injected,
 * and saveToGallery is fixed at construction.
 */
package eu.ixnerex.image.model;

import eu.ixnerex.a.protocol.AccelerometerPosition;
import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.a.protocol.ImageMetadata;

import eu.ixnerex.core.Clock;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public class ImageCreator {
   private final ImageFileWriter imageFileWriter;
   private final Clock clock;
   private final boolean saveToGallery;

   public ImageCreator(ImageFileWriter imageFileWriter, Clock clock, boolean saveToGallery) {
      Intrinsics.checkParameterIsNotNull(imageFileWriter, "imageFileWriter");
      Intrinsics.checkParameterIsNotNull(clock, "clock");
      this.imageFileWriter = imageFileWriter;
      this.clock = clock;
      this.saveToGallery = saveToGallery;
   }

   private final File writeImageFile(ImageFrame image, ImageCreationStep imageCreationStep) {
      return this.imageFileWriter.writeImage(image, imageCreationStep);
   }

   public final Image createImage(ImageFrame image, ImageCreationStep imageCreationStep) {
      Intrinsics.checkParameterIsNotNull(image, "image");
      Intrinsics.checkParameterIsNotNull(imageCreationStep, "imageCreationStep");
      // Taken before writing, so timestampReceived does not include the time spent encrypting and
      // writing the file.
      long timestampReceived = this.clock.currentTimeMillis();
      // writeImage throws on failure after deleting its partial file, so no Image is built for a
      // file that was not written.
      File imageFile = this.writeImageFile(image, imageCreationStep);
      // copyToSdCard catches its own exceptions, so a failed copy does not stop the Image from
      // being returned.
      if (this.saveToGallery) {
         this.copyToSdCard(imageFile, image.getImageMetadata());
      }

      String absolutePath = imageFile.getAbsolutePath();
      Intrinsics.checkExpressionValueIsNotNull((Object) absolutePath, "imageFile.absolutePath");
      ImageMetadata imageMetadata = image.getImageMetadata();
      byte imageIdentifier = image.getId();
      AccelerometerPosition accelerometer = image.getAccelerometerPosition();
      // The frame's sequence number becomes the Image timestamp, and on the next line its exposure
      // becomes transferTime.
      int timestamp = image.getSequenceNumber();
      long transferTime = image.getExposure();
      return new Image(absolutePath, imageMetadata, imageIdentifier, accelerometer, timestamp, timestampReceived, transferTime);
   }

   private final void copyToSdCard(File file, ImageMetadata imageMetadata) {
      this.imageFileWriter.copyToSdCard(file, imageMetadata);
   }
}
