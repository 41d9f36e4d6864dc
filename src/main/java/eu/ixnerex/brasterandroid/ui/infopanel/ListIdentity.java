/*
 * Casts a list of view subtypes to a plain view list without copying, so the panel's
 * flatMapIterable can emit each view.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

import android.view.View;

import io.reactivex.functions.Function;

import java.util.List;

final class ListIdentity implements Function<List<? extends View>, List<View>> {

    public static final ListIdentity INSTANCE = new ListIdentity();

    @Override
    @SuppressWarnings("unchecked")
    public final List<View> apply(List<? extends View> it) {
        return (List<View>) it;
    }
}
