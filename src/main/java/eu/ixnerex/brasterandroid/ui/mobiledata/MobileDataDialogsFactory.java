/*
 * Supplies MobileDataDialogs to the dependency graph; each get call builds a fresh instance whose
 * dialog factory is still unset.
 */
package eu.ixnerex.brasterandroid.ui.mobiledata;

import dagger.internal.Factory;

public final class MobileDataDialogsFactory implements Factory<MobileDataDialogs> {
    @Override
    public MobileDataDialogs get() {
        return newInstance();
    }

    public static MobileDataDialogs newInstance() {
        return new MobileDataDialogs();
    }
}
