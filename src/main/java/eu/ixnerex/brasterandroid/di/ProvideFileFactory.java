/*
 * Factory for a File taken from AppModule.provideFilesDir on each get() call. No null check is
 * applied, so a null from the module reaches the caller unchanged.
 */
package eu.ixnerex.brasterandroid.di;

import java.io.File;

import dagger.internal.Factory;

public final class ProvideFileFactory implements Factory<File> {
    private final AppModule component;

    public ProvideFileFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ProvideFileFactory create(AppModule appModule) {
        return new ProvideFileFactory(appModule);
    }

    public static File provideFile(AppModule appModule) {
        return appModule.provideFilesDir();
    }

    @Override
    public File get() {
        return provideFile(this.component);
    }
}
