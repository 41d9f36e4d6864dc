/*
 * Dependency-injection factory that builds a new ImageReader from the cipher provider on each get
 * call; newInstance builds one directly from a cipher, and create wraps the provider.
 */
package eu.ixnerex.image.model;

public final class ImageReaderFactory implements dagger.internal.Factory<ImageReader> {
   private final javax.inject.Provider<com.facebook.crypto.Crypto> cipherProvider;

   public ImageReaderFactory(javax.inject.Provider<com.facebook.crypto.Crypto> cipherProvider) {
      this.cipherProvider = cipherProvider;
   }

   public ImageReader get() {
      return newInstance(this.cipherProvider.get());
   }

   public static ImageReaderFactory create(javax.inject.Provider<com.facebook.crypto.Crypto> cipherProvider) {
      return new ImageReaderFactory(cipherProvider);
   }

   public static ImageReader newInstance(com.facebook.crypto.Crypto cipher) {
      return new ImageReader(cipher);
   }
}
