/*
 * Sets the dialog factory on an existing MobileDataDialogs, which must happen before it shows any
 * dialog.
 */
package eu.ixnerex.brasterandroid.ui.mobiledata;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileDataDialogsInjector implements MembersInjector<MobileDataDialogs> {
    private final Provider<DialogFactory> dialogFactoryProvider;

    public MobileDataDialogsInjector(Provider<DialogFactory> dialogFactoryProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
    }

    @Override
    public void injectMembers(MobileDataDialogs instance) {
        // A new factory is fetched from the provider on every injection, so the provider's scoping
        // decides whether instances share one.
        injectDialogFactory(instance, dialogFactoryProvider.get());
    }

    public static void injectDialogFactory(MobileDataDialogs instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }
}
