/*
 * Looks up a view by id in the panel's activity; every view delegate of the panel shares this one
 * instance, a Lambda of arity two.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FindViewFunction extends Lambda<View> implements Function2<BreastInfoPanel, Integer, View> {

    public static final FindViewFunction INSTANCE = new FindViewFunction();

    @Override
    public final View invoke(BreastInfoPanel panel, Integer id) {
        return BreastInfoPanel.getActivity(panel).findViewById(id);
    }

    FindViewFunction() {
        super(2);
    }
}
