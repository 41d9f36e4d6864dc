/*
 * Factory that yields the Application held by AppModule. get() delegates to the static
 * provideApplication, which asks the module for the Application and turns a null answer into a
 * NullPointerException carrying the @Provides message.
 */
package eu.ixnerex.brasterandroid.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provideApplication(AppModule module) {
        Application application = module.provideApplication();
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    @Override
    public Application get() {
        return provideApplication(this.module);
    }
}
