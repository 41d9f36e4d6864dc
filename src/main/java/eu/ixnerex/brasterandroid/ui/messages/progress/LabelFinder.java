/*
 * Singleton two-argument function that the label bindings use to resolve a view id by calling
 * findViewById on the overlay's activity.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LabelFinder extends Lambda<View> implements Function2<BreastVideoOverlay, Integer, View> {
    @Override
    public View invoke(BreastVideoOverlay $receiver, Integer labelId) {
        // Unboxes the Integer id and forwards it to the int overload.
        return invoke($receiver, labelId.intValue());
    }

    public final View invoke(BreastVideoOverlay $receiver, int labelId) {
        return BreastVideoOverlay.access$getActivity$p($receiver).findViewById(labelId);
    }

    public static final LabelFinder INSTANCE;

    LabelFinder() {
        // Passes an arity of 2 to match the two parameters of Function2.
        super(2);
    }

    static {
        LabelFinder instance = new LabelFinder();
        INSTANCE = instance;
    }
}
