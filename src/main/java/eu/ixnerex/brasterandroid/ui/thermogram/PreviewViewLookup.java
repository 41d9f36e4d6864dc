/*
 * One shared two-argument function that finds a view by id in a ThermogramController's activity;
 * ThermogramController passes it to its view bindings.
 */
package eu.ixnerex.brasterandroid.ui.thermogram;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PreviewViewLookup extends Lambda<View> implements Function2<ThermogramController, Integer, View> {
    public static final PreviewViewLookup INSTANCE = new PreviewViewLookup();

    PreviewViewLookup() {
        super(2);
    }

    @Override
    public View invoke(ThermogramController thermogramController, Integer num) {
        // Unboxes the Integer id, so a null id throws NullPointerException.
        return invoke(thermogramController, num.intValue());
    }

    public final View invoke(ThermogramController thermogramController, int i) {
        Intrinsics.checkParameterIsNotNull(thermogramController, "$receiver");
        // Returns null when the activity has no view with that id.
        return ThermogramController.access$getActivity$p(thermogramController).findViewById(i);
    }
}
