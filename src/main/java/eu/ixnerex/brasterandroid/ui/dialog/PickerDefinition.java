/*
 * Describes a picker dialog with a primary and a secondary button, each given a text resource and
 * a callback.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

public final class PickerDefinition extends DialogDefinition {
    public PickerDefinition(int primaryRes, kotlin.jvm.functions.Function0 primaryCallback, int secondaryRes, kotlin.jvm.functions.Function0 secondaryCallback, int layoutRes, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(primaryRes, (mask & 2) != 0 ? null : primaryCallback, secondaryRes, (mask & 8) != 0 ? null : secondaryCallback, layoutRes);
    }

    public PickerDefinition(int primaryRes, kotlin.jvm.functions.Function0<kotlin.Unit> primaryCallback, int secondaryRes, kotlin.jvm.functions.Function0<kotlin.Unit> secondaryCallback, int layoutRes) {
        // Mask 1036094 leaves only primaryRes, callback, secondaryRes and secondaryAction
        // unmasked. primaryEnabled, fullScreen and secondaryEnabled then default to true, and the
        // rest to null or false.
        super(layoutRes, null, null, null, null, null, Integer.valueOf(primaryRes), primaryCallback, false, null, null, false, Integer.valueOf(secondaryRes), secondaryCallback, false, null, false, false, false, null, 1036094, null);
    }
}
