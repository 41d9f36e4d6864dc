package eu.ixnerex.image.model;

/**
 * Builds an ImageReader from the cipher provider, making a new instance on every call.
 */
public final class ImageReaderFactory implements f.c.b<ImageReader> {
   private final i.a.a<e.a.b.a> cipherProvider;

   public ImageReaderFactory(i.a.a<e.a.b.a> cipherProvider) {
      this.cipherProvider = cipherProvider;
   }

   public ImageReader get() {
      return newInstance(this.cipherProvider.get());
   }

   public static ImageReaderFactory create(i.a.a<e.a.b.a> cipherProvider) {
      return new ImageReaderFactory(cipherProvider);
   }

   public static ImageReader newInstance(e.a.b.a cipher) {
      return new ImageReader(cipher);
   }
}
