/*
 * Loads an Image's encrypted file from its stored path and decrypts all of it in memory with the
 * injected Crypto. It uses the same 'touchdown-files' entity that ImageFileWriter encrypts with.
 * Any exception from reading or decrypting is logged at debug level and rethrown as
 * ImageReadException, so callers only handle one checked type.
 */
package eu.ixnerex.image.model;

import timber.log.Timber;

import com.facebook.crypto.Entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public final class ImageReader {
   private final com.facebook.crypto.Crypto cipher;

   public ImageReader(com.facebook.crypto.Crypto cipher) {
      Intrinsics.checkParameterIsNotNull(cipher, "cipher");
      this.cipher = cipher;
   }

   private final byte[] readFileBytes(Image image) throws IOException {
      return kotlin.io.FilesKt.readBytes(new File(image.getFilePath()));
   }

   public final byte[] readImage(Image image) throws ImageReadException {
      Intrinsics.checkParameterIsNotNull(image, "image");

      byte[] decryptedBytes;
      try {
         Timber.v("Reading image file " + image);
         decryptedBytes = this.cipher.decrypt(readFileBytes(image), Entity.create("touchdown-files"));
         Intrinsics.checkExpressionValueIsNotNull(decryptedBytes, "cipher.decrypt(readRawBy\u2026(IMAGE_FILE_ENTITY_NAME))");
      } catch (Exception exception) {
         Timber.d(exception, "Error during reading a file");
         throw new ImageReadException(exception);
      }

      return decryptedBytes;
   }
}
