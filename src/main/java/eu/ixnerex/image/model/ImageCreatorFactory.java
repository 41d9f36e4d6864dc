/*
 * Dependency-injection factory that builds an ImageCreator from three providers. Each get call
 * asks every provider once and returns a new ImageCreator. The static newInstance builds one
 * directly from plain values, and create wraps the providers in a factory.
 */
package eu.ixnerex.image.model;

import eu.ixnerex.core.Clock;

public final class ImageCreatorFactory implements dagger.internal.Factory<ImageCreator> {
    private final javax.inject.Provider<ImageFileWriter> imageFileWriterProvider;
    private final javax.inject.Provider<Clock> clockProvider;
    private final javax.inject.Provider<Boolean> saveToGalleryProvider;

    public ImageCreatorFactory(javax.inject.Provider<ImageFileWriter> imageFileWriterProvider, javax.inject.Provider<Clock> clockProvider, javax.inject.Provider<Boolean> saveToGalleryProvider) {
        this.imageFileWriterProvider = imageFileWriterProvider;
        this.clockProvider = clockProvider;
        this.saveToGalleryProvider = saveToGalleryProvider;
    }

    public ImageCreator get() {
        // The Boolean from the provider is unboxed here, so a null value throws
        // NullPointerException.
        return newInstance(imageFileWriterProvider.get(), clockProvider.get(), saveToGalleryProvider.get().booleanValue());
    }

    public static ImageCreatorFactory create(javax.inject.Provider<ImageFileWriter> imageFileWriterProvider, javax.inject.Provider<Clock> clockProvider, javax.inject.Provider<Boolean> saveToGalleryProvider) {
        return new ImageCreatorFactory(imageFileWriterProvider, clockProvider, saveToGalleryProvider);
    }

    public static ImageCreator newInstance(ImageFileWriter imageFileWriter, Clock clock, boolean saveToGallery) {
        return new ImageCreator(imageFileWriter, clock, saveToGallery);
    }
}
