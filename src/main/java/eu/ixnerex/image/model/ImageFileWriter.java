/*
 * Stores image frames as encrypted files in a cache subdirectory and can export a decrypted PNG
 * copy to external storage. writeImage first records the frame's width, height and colour space in
 * SharedPreferences. It then picks a free file name and writes the frame bytes through a Crypto
 * cipher stream under the entity 'touchdown-files'. copyToSdCard reverses this: it reads and
 * decrypts the file with the same entity, converts the Bayer data to ARGB and compresses it to
 * PNG. Each directory lookup runs mkdirs again, and deleteAllImages wipes both directories and the
 * stored metadata keys.
 */
package eu.ixnerex.image.model;

import timber.log.Timber;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.facebook.crypto.Entity;

import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.a.protocol.ImageMetadata;

import eu.ixnerex.core.BayerConverter;
import eu.ixnerex.core.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageFileWriter {
   /**
    * Parent of the encrypted-image subdirectory named by touchdownCacheName.
    */
   private final File cacheDir;
   /**
    * Subdirectory name used under both cacheDir and sdCardDir.
    */
   private final String touchdownCacheName;
   /**
    * The constructor does not null-check this one; only the PNG export path uses it.
    */
   private final File sdCardDir;
   private final com.facebook.crypto.Crypto cipher;
   private final SharedPreferences sharedPreferences;

   public ImageFileWriter(File cacheDir, String touchdownCacheName, File sdCardDir, com.facebook.crypto.Crypto cipher, SharedPreferences sharedPreferences) {
      Intrinsics.checkParameterIsNotNull(cacheDir, "cacheDir");
      Intrinsics.checkParameterIsNotNull(touchdownCacheName, "touchdownCache");
      Intrinsics.checkParameterIsNotNull(cipher, "cipher");
      Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
      this.cacheDir = cacheDir;
      this.touchdownCacheName = touchdownCacheName;
      this.sdCardDir = sdCardDir;
      this.cipher = cipher;
      this.sharedPreferences = sharedPreferences;
   }

   private final void saveMetadata(ImageMetadata imageMetadata) {
      // Each write overwrites the same three keys, so only the latest frame's values are kept;
      // apply saves them asynchronously.
      this.sharedPreferences.edit().putInt("KEY_IMAGE_WIDTH", imageMetadata.getWidth()).putInt("KEY_IMAGE_HEIGHT", imageMetadata.getHeight()).putInt("KEY_IMAGE_COLORSPACE", imageMetadata.getColorSpace().getValue()).apply();
   }

   private final void clearPreferences() {
      this.sharedPreferences.edit().remove("KEY_IMAGE_WIDTH").remove("KEY_IMAGE_HEIGHT").remove("KEY_IMAGE_COLORSPACE").apply();
   }

   private final File getSdCardImageDir() {
      // mkdirs runs on every call and its result is ignored; if the folder cannot be made, the
      // later createNewFile in copyToSdCard throws instead.
      File sdCardImageDir = new File(this.sdCardDir, this.touchdownCacheName);
      sdCardImageDir.mkdirs();
      return sdCardImageDir;
   }

   public File writeImage(ImageFrame image, ImageCreationStep imageCreationStep) {
      Intrinsics.checkParameterIsNotNull(image, "image");
      Intrinsics.checkParameterIsNotNull(imageCreationStep, "imageCreationStep");

      try {
         // Metadata is stored before the file is created, so it is updated even when the write
         // then fails.
         this.saveMetadata(image.getImageMetadata());
         // The name joins the frame timestamp, step name and id. For example, timestamp 1000, step
         // COOLDOWN and id 3 give 1000-COOLDOWN-NR3, and createImageFile turns that into
         // IXNEREX-1000-COOLDOWN-NR3.hex.
         File imageFile = this.createImageFile(image.getTimestamp() + "-" + imageCreationStep.toString() + "-NR" + image.getId());
         try {
            OutputStream outputStream = this.openEncryptedStream(imageFile);
            try {
               byte[] data = image.getData();
               // The whole data array is written, and the finally block closes the stream whether
               // or not write throws.
               outputStream.write(data, 0, image.getData().length);
            } finally {
               outputStream.close();
            }

            return imageFile;
         } catch (Throwable throwable) {
            // A partially written file is removed before the error is reported
            imageFile.delete();
            // Errors are not Exceptions, so they skip the outer catch and propagate unwrapped;
            // exceptions are wrapped below.
            throw throwable;
         }
      } catch (Exception exception) {
         // Every Exception, including IOExceptions from file creation, is wrapped in
         // ImageWriteException and logged. It is then rethrown unchecked through sneakyThrow,
         // because writeImage declares no checked exceptions.
         ImageWriteException writeException = new ImageWriteException(exception);
         ErrorLogger.logException(writeException);
         throw sneakyThrow(writeException);
      }
   }

   public void deleteAllImages() {
      // Deletes the encrypted files, then the PNG exports, then the stored metadata. Each
      // directory helper recreates its folder just before it is deleted, so both folders are gone
      // afterwards until the next lookup.
      kotlin.io.FilesKt.deleteRecursively(this.getCacheDirectory());
      kotlin.io.FilesKt.deleteRecursively(this.getSdCardImageDir());
      this.clearPreferences();
   }

   private final OutputStream openEncryptedStream(File file) {
      try {
         // Wraps a new FileOutputStream for the file in a Crypto output stream; the entity name
         // must match the one that ImageReader and copyToSdCard decrypt with.
         OutputStream outputStream = this.cipher.getCipherOutputStream(new FileOutputStream(file), Entity.create("touchdown-files"), null);
         Intrinsics.checkExpressionValueIsNotNull(outputStream, "cipher.encryptTo(FileOut\u2026_FILE_ENTITY_NAME), null)");
         return outputStream;
      } catch (Throwable throwable) {
         // Checked exceptions from setting up the cipher leave undeclared and reach the catch in
         // writeImage, which wraps them.
         throw sneakyThrow(throwable);
      }
   }

   private final File createImageFile(String identifier) throws IOException {
      File cacheDir = this.getCacheDirectory();

      File touchdownFile;
      // The first try uses the plain name; if that file already exists, a counter is appended
      // until a free name is found.
      int attempt = 0;
      do {
         // With identifier X, the loop tries IXNEREX-X.hex, then IXNEREX-X-1.hex, IXNEREX-X-2.hex
         // and so on. createNewFile creates the file only if it is absent, so the loop ends
         // holding a new empty file.
         touchdownFile = new File(cacheDir, "IXNEREX-" + identifier + (attempt == 0 ? "" : "-" + attempt) + ".hex");
         attempt++;
      } while (!touchdownFile.createNewFile());

      return touchdownFile;
   }

   public File getCacheDirectory() {
      File cacheDirectory = new File(this.cacheDir, this.touchdownCacheName);
      cacheDirectory.mkdirs();
      return cacheDirectory;
   }

   public void copyToSdCard(File imageFile, ImageMetadata imageMetadata) {
      Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
      Intrinsics.checkParameterIsNotNull(imageMetadata, "imageMetadata");

      try {
         // The whole file is read into memory and decrypted in one step.
         byte[] byteArray = this.cipher.decrypt(kotlin.io.FilesKt.readBytes(imageFile), Entity.create("touchdown-files"));
         File sdCardImageDir = this.getSdCardImageDir();
         String name = imageFile.getName();
         Intrinsics.checkExpressionValueIsNotNull((Object) name, "imageFile.name");
         // Replaces .hex with .png in the file name, such as IXNEREX-x.hex becoming IXNEREX-x.png.
         String fileName = kotlin.text.StringsKt.replace(name, ".hex", ".png", false);
         File pngFile = new File(sdCardImageDir, fileName);
         // The boolean result is ignored; if a PNG of the same name already exists, the
         // FileOutputStream below truncates and overwrites it.
         pngFile.createNewFile();
         try {
            OutputStream outputStream = new FileOutputStream(pngFile);
            try {
               Intrinsics.checkExpressionValueIsNotNull(byteArray, "byteArray");
               Bitmap bitmap = this.decodeBitmap(byteArray, imageMetadata);
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
               // recycle frees the bitmap's pixel memory once it has been compressed.
               bitmap.recycle();
            } finally {
               outputStream.close();
            }
         } catch (Throwable throwable) {
            // A partial PNG is removed before the error goes on to the outer catch.
            pngFile.delete();
            throw throwable;
         }

         Timber.i("Copy image=" + pngFile.getName() + " to SDCARD=" + sdCardImageDir.getAbsolutePath());
      } catch (Exception cause) {
         // Every Exception ends here as a warning, so copyToSdCard never reports a failed export
         // to its caller.
         Timber.w("Could not copy image=" + imageFile.getName() + " to SDCARD - please check apps permissions " + cause);
      }
   }

   private final Bitmap decodeBitmap(byte[] bayerBytes, ImageMetadata imageMetadata) {
      // Produces one ARGB int per pixel from the stored width, height and colour space;
      // createBitmap needs at least width times height entries.
      int[] pixels = BayerConverter.bayerToArgb(bayerBytes, imageMetadata.getWidth(), imageMetadata.getHeight(), imageMetadata.getColorSpace());
      int width = imageMetadata.getWidth();
      int height = imageMetadata.getHeight();
      Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
      Intrinsics.checkExpressionValueIsNotNull(bitmap, "Bitmap.createBitmap(Nati\u2026g.ARGB_8888\n            )");
      return bitmap;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
