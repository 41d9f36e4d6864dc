/*
 * Factory for IxnerexMobileCVWrapper. get() calls provideLibrary, which calls
 * LibraryModule.getLibrary, which pulls from an injected Provider. Null is checked both in the
 * module and here.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;

public final class ProvideLibraryFactory implements Factory<IxnerexMobileCVWrapper> {
    private final LibraryModule module;

    public ProvideLibraryFactory(LibraryModule libraryModule) {
        this.module = libraryModule;
    }

    public static ProvideLibraryFactory create(LibraryModule libraryModule) {
        return new ProvideLibraryFactory(libraryModule);
    }

    public static IxnerexMobileCVWrapper provideLibrary(LibraryModule libraryModule) {
        IxnerexMobileCVWrapper library = libraryModule.getLibrary();
        Preconditions.checkNotNull(library, "Cannot return null from a non-@Nullable @Provides method");
        return library;
    }

    @Override
    public IxnerexMobileCVWrapper get() {
        // Each call walks the whole chain again, so the wrapper instance is shared only if the
        // underlying provider shares it.
        return provideLibrary(this.module);
    }
}
