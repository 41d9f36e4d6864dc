/*
 * Wraps a Provider of IxnerexMobileCVWrapper so that a factory can obtain the library through a
 * module. Each getLibrary call asks the provider again and checks that the result is non-null.
 */
package eu.ixnerex.brasterandroid.di;

import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryModule {
    private final Provider<IxnerexMobileCVWrapper> libraryProvider;

    public LibraryModule(Provider<IxnerexMobileCVWrapper> provider) {
        Intrinsics.checkParameterIsNotNull(provider, "libraryProvider");
        this.libraryProvider = provider;
    }

    public final IxnerexMobileCVWrapper getLibrary() {
        // Whether this yields a shared or a fresh wrapper depends on the injected provider;
        // nothing is cached here.
        IxnerexMobileCVWrapper ixnerexMobileCVWrapper = this.libraryProvider.get();
        Intrinsics.checkExpressionValueIsNotNull(ixnerexMobileCVWrapper, "libraryProvider.get()");
        return ixnerexMobileCVWrapper;
    }
}
