/*
 * Describes a dialog by its layout and an optional secondary button resource and action, with
 * every other setting taken from the DialogDefinition defaults.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

public final class ActionDefinition extends DialogDefinition {
    public ActionDefinition(int layoutRes, Integer secondaryRes, kotlin.jvm.functions.Function0 secondaryAction, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(layoutRes, (mask & 2) != 0 ? null : secondaryRes, (mask & 4) != 0 ? null : secondaryAction);
    }

    public ActionDefinition(int layoutRes, Integer secondaryRes, kotlin.jvm.functions.Function0<kotlin.Unit> secondaryAction) {
        // Mask 970750 leaves only secondaryRes, secondaryAction and closeEnabled unmasked. Of the
        // defaulted values, primaryEnabled, fullScreen and secondaryEnabled become true, and the
        // rest become null or false.
        super(layoutRes, null, null, null, null, null, null, null, false, null, null, false, secondaryRes, secondaryAction, false, null, false, false, false, null, 970750, null);
    }
}
