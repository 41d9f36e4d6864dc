/*
 * Static provider that returns FragmentModule.createHelper. That call resolves the fragment's
 * activity, so it throws IllegalStateException if the fragment is detached, and
 * NullPointerException if the helper is null.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class ProvideHelperFactory {
    public static DialogFactory provideHelper(FragmentModule fragmentModule) {
        DialogFactory createHelper = fragmentModule.createHelper();
        Preconditions.checkNotNull(createHelper, "Cannot return null from a non-@Nullable @Provides method");
        return createHelper;
    }
}
