/*
 * Dagger factory that builds an ExaminationPackageWriter from a cache-directory provider and a
 * cipher provider. get pulls fresh values from both providers on every call and passes them to
 * newInstance, so each call yields a new writer; whether the directory and cipher are shared
 * depends on the providers. create and newInstance let generated component code build the factory
 * or a writer directly.
 */
package eu.ixnerex.brasterandroid.examination.verification;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;

public final class ExaminationPackageWriterFactory implements Factory<ExaminationPackageWriter> {
    private final Provider<File> cacheDirProvider;

    private final Provider<com.facebook.crypto.Crypto> cipherProvider;

    public ExaminationPackageWriterFactory(Provider<File> cacheDirProvider,
            Provider<com.facebook.crypto.Crypto> cipherProvider) {
        this.cacheDirProvider = cacheDirProvider;
        this.cipherProvider = cipherProvider;
    }

    public static ExaminationPackageWriterFactory create(Provider<File> cacheDirProvider,
            Provider<com.facebook.crypto.Crypto> cipherProvider) {
        return new ExaminationPackageWriterFactory(cacheDirProvider, cipherProvider);
    }

    public static ExaminationPackageWriter newInstance(File cacheDir, com.facebook.crypto.Crypto cipher) {
        return new ExaminationPackageWriter(cacheDir, cipher);
    }

    @Override
    public ExaminationPackageWriter get() {
        return newInstance(cacheDirProvider.get(), cipherProvider.get());
    }
}
