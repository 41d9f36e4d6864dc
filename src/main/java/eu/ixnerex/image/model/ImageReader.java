package eu.ixnerex.image.model;

import com.facebook.crypto.Entity;

import j.f0.d.k_2;

import java.io.File;
import java.io.IOException;

/**
 * Reads an image file and decrypts it with the entity name that the writer used to encrypt it.
 */
public final class ImageReader {
   private final e.a.b.a cipher;

   public ImageReader(e.a.b.a cipher) {
      k_2.b(cipher, "cipher");
      this.cipher = cipher;
   }

   private final byte[] readFileBytes(Image image) throws IOException {
      return j.d0.k_2.a(new File(image.getFilePath()));
   }

   public final byte[] readImage(Image image) throws ImageReadException {
      k_2.b(image, "image");

      byte[] decryptedBytes;
      try {
         n.a.a.d("Reading image file " + image);
         // The entity name must match the one given to ImageFileWriter, or decryption fails.
         decryptedBytes = this.cipher.a(readFileBytes(image), Entity.create("touchdown-files"));
         k_2.a(decryptedBytes, "cipher.decrypt(readRawBy\u2026(IMAGE_FILE_ENTITY_NAME))");
      } catch (Exception exception) {
         n.a.a.a(exception, "Error during reading a file");
         throw new ImageReadException(exception);
      }

      return decryptedBytes;
   }
}
