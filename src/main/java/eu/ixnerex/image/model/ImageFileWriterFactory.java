package eu.ixnerex.image.model;

import android.content.SharedPreferences;

import java.io.File;

/**
 * Builds an ImageFileWriter from five providers, making a new instance on every get() with no
 * caching.
 */
public final class ImageFileWriterFactory implements f.c.b<ImageFileWriter> {
    private final i.a.a<File> cacheDirProvider;
    private final i.a.a<String> touchdownCacheProvider;
    private final i.a.a<File> sdCardDirProvider;
    private final i.a.a<e.a.b.a> cipherProvider;
    private final i.a.a<SharedPreferences> sharedPreferencesProvider;

    public ImageFileWriterFactory(i.a.a<File> cacheDirProvider, i.a.a<String> touchdownCacheProvider, i.a.a<File> sdCardDirProvider, i.a.a<e.a.b.a> cipherProvider, i.a.a<SharedPreferences> sharedPreferencesProvider) {
        this.cacheDirProvider = cacheDirProvider;
        this.touchdownCacheProvider = touchdownCacheProvider;
        this.sdCardDirProvider = sdCardDirProvider;
        this.cipherProvider = cipherProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public ImageFileWriter get() {
        return newInstance(cacheDirProvider.get(), touchdownCacheProvider.get(), sdCardDirProvider.get(), cipherProvider.get(), sharedPreferencesProvider.get());
    }

    public static ImageFileWriterFactory create(i.a.a<File> cacheDirProvider, i.a.a<String> touchdownCacheProvider, i.a.a<File> sdCardDirProvider, i.a.a<e.a.b.a> cipherProvider, i.a.a<SharedPreferences> sharedPreferencesProvider) {
        return new ImageFileWriterFactory(cacheDirProvider, touchdownCacheProvider, sdCardDirProvider, cipherProvider, sharedPreferencesProvider);
    }

    /**
     * sdCardDir is passed through without a null check, so a null value only fails later when the
     * SD card folder is used.
     */
    public static ImageFileWriter newInstance(File cacheDir, String touchdownCache, File sdCardDir, e.a.b.a cipher, SharedPreferences sharedPreferences) {
        return new ImageFileWriter(cacheDir, touchdownCache, sdCardDir, cipher, sharedPreferences);
    }
}
