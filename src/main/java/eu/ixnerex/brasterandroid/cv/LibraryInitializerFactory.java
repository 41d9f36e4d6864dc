/*
 * Dagger factory that builds a new LibraryInitializer on each get, pulling the wrapper from its
 * provider each time.
 */
package eu.ixnerex.brasterandroid.cv;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryInitializerFactory implements Factory<LibraryInitializer> {
    private final Provider<IxnerexMobileCVWrapper> wrapperProvider;

    public LibraryInitializerFactory(Provider<IxnerexMobileCVWrapper> wrapperProvider) {
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public LibraryInitializer get() {
        // Each call creates a separate LibraryInitializer with its own status field, while whether
        // the wrapper is shared depends on the provider.
        return create(wrapperProvider.get());
    }

    public static LibraryInitializerFactory create(Provider<IxnerexMobileCVWrapper> wrapperProvider) {
        return new LibraryInitializerFactory(wrapperProvider);
    }

    public static LibraryInitializer create(IxnerexMobileCVWrapper wrapper) {
        return new LibraryInitializer(wrapper);
    }
}
