/*
 * Supplies a File taken from AppModule.provideExternalFilesDir. get() routes through the static
 * provideCacheDirectory, where a null directory stops with a NullPointerException instead of
 * reaching consumers; nothing is cached between calls.
 */
package eu.ixnerex.brasterandroid.di;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheDirectoryFactory implements Factory<File> {
    private final AppModule module;

    public CacheDirectoryFactory(AppModule module) {
        this.module = module;
    }

    public static CacheDirectoryFactory create(AppModule module) {
        return new CacheDirectoryFactory(module);
    }

    public static File provideCacheDirectory(AppModule module) {
        File directory = module.provideExternalFilesDir();
        Preconditions.checkNotNull(directory, "Cannot return null from a non-@Nullable @Provides method");
        return directory;
    }

    @Override
    public File get() {
        return provideCacheDirectory(this.module);
    }
}
