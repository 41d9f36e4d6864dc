package eu.ixnerex.image.model;

import eu.ixnerex.core.Clock;

/**
 * Builds an ImageCreator from providers; every get() makes a new instance.
 */
public final class ImageCreatorFactory implements f.c.b<ImageCreator> {
    private final i.a.a<ImageFileWriter> imageFileWriterProvider;
    private final i.a.a<Clock> clockProvider;
    private final i.a.a<Boolean> saveToGalleryProvider;

    public ImageCreatorFactory(i.a.a<ImageFileWriter> imageFileWriterProvider, i.a.a<Clock> clockProvider, i.a.a<Boolean> saveToGalleryProvider) {
        this.imageFileWriterProvider = imageFileWriterProvider;
        this.clockProvider = clockProvider;
        this.saveToGalleryProvider = saveToGalleryProvider;
    }

    public ImageCreator get() {
        // Throws if the provider returns null, because the Boolean is unboxed.
        return newInstance(imageFileWriterProvider.get(), clockProvider.get(), saveToGalleryProvider.get().booleanValue());
    }

    public static ImageCreatorFactory create(i.a.a<ImageFileWriter> imageFileWriterProvider, i.a.a<Clock> clockProvider, i.a.a<Boolean> saveToGalleryProvider) {
        return new ImageCreatorFactory(imageFileWriterProvider, clockProvider, saveToGalleryProvider);
    }

    public static ImageCreator newInstance(ImageFileWriter imageFileWriter, Clock clock, boolean saveToGallery) {
        return new ImageCreator(imageFileWriter, clock, saveToGallery);
    }
}
