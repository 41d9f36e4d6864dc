/*
 * Static provider that returns a new DialogFactory from ActivityModule.createHelper, bound to the
 * module's activity. A null result throws NullPointerException with the @Provides message.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class ProvideHelperFactoryU {
    public static DialogFactory provideHelper(ActivityModule activityModule) {
        DialogFactory createHelper = activityModule.createHelper();
        Preconditions.checkNotNull(createHelper, "Cannot return null from a non-@Nullable @Provides method");
        return createHelper;
    }
}
