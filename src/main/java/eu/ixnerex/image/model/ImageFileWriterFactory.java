/*
 * Dependency-injection factory for ImageFileWriter built from five providers. Each get call pulls
 * all five values and builds a new writer. newInstance builds one from plain values, and create
 * wraps the providers. The argument named touchdownCache is the subdirectory name used under both
 * the cache directory and the external-storage directory.
 */
package eu.ixnerex.image.model;

import android.content.SharedPreferences;

import java.io.File;

public final class ImageFileWriterFactory implements dagger.internal.Factory<ImageFileWriter> {
    private final javax.inject.Provider<File> cacheDirProvider;
    private final javax.inject.Provider<String> touchdownCacheProvider;
    private final javax.inject.Provider<File> sdCardDirProvider;
    private final javax.inject.Provider<com.facebook.crypto.Crypto> cipherProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    public ImageFileWriterFactory(javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<String> touchdownCacheProvider, javax.inject.Provider<File> sdCardDirProvider, javax.inject.Provider<com.facebook.crypto.Crypto> cipherProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        this.cacheDirProvider = cacheDirProvider;
        this.touchdownCacheProvider = touchdownCacheProvider;
        this.sdCardDirProvider = sdCardDirProvider;
        this.cipherProvider = cipherProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public ImageFileWriter get() {
        // Values are passed to the ImageFileWriter constructor in the same order; that constructor
        // null-checks every value except the external-storage directory.
        return newInstance(cacheDirProvider.get(), touchdownCacheProvider.get(), sdCardDirProvider.get(), cipherProvider.get(), sharedPreferencesProvider.get());
    }

    public static ImageFileWriterFactory create(javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<String> touchdownCacheProvider, javax.inject.Provider<File> sdCardDirProvider, javax.inject.Provider<com.facebook.crypto.Crypto> cipherProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ImageFileWriterFactory(cacheDirProvider, touchdownCacheProvider, sdCardDirProvider, cipherProvider, sharedPreferencesProvider);
    }

    public static ImageFileWriter newInstance(File cacheDir, String touchdownCache, File sdCardDir, com.facebook.crypto.Crypto cipher, SharedPreferences sharedPreferences) {
        return new ImageFileWriter(cacheDir, touchdownCache, sdCardDir, cipher, sharedPreferences);
    }
}
