/*
 * Holds eight dialog button settings that the constructor sets once and the getters return
 * unchanged, with nothing checked or defaulted in between.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

/**
 * The buttons part of a dialog definition: the positive (primary) and negative (secondary) button
 * texts, their callbacks and whether a click dismisses the dialog, the callback run on dismiss and
 * whether a touch outside dismisses the dialog.
 */
public class ConfigurationService {
    /**
     * Boxed Integer, so it may hold null; nothing in this class checks it, and the same goes for
     * the negative button's resource.
     */
    private final Integer positiveButtonRes;
    /**
     * Kotlin zero-argument function returning Unit; Java callers run it with invoke(), and it may
     * be null because the constructor stores any value it gets.
     */
    private final kotlin.jvm.functions.Function0<kotlin.Unit> positiveCallback;
    private final boolean dismissOnPositive;
    private final Integer negativeButtonRes;
    private final kotlin.jvm.functions.Function0<kotlin.Unit> negativeCallback;
    private final boolean dismissOnNegative;
    private final kotlin.jvm.functions.Function0<kotlin.Unit> dismissCallback;
    private final boolean dismissOnTouchOutside;

    /**
     * Stores every argument exactly as given, with no validation, so a null callback passes
     * straight through to whoever reads the getter.
     */
    public ConfigurationService(Integer positiveButtonRes, kotlin.jvm.functions.Function0<kotlin.Unit> positiveCallback, boolean dismissOnPositive,
                                Integer negativeButtonRes, kotlin.jvm.functions.Function0<kotlin.Unit> negativeCallback, boolean dismissOnNegative,
                                kotlin.jvm.functions.Function0<kotlin.Unit> dismissCallback, boolean dismissOnTouchOutside) {
        this.positiveButtonRes = positiveButtonRes;
        this.positiveCallback = positiveCallback;
        this.dismissOnPositive = dismissOnPositive;
        this.negativeButtonRes = negativeButtonRes;
        this.negativeCallback = negativeCallback;
        this.dismissOnNegative = dismissOnNegative;
        this.dismissCallback = dismissCallback;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public final Integer getPositiveButtonRes() {
        return positiveButtonRes;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getPositiveCallback() {
        return positiveCallback;
    }

    public final boolean getDismissOnPositive() {
        return dismissOnPositive;
    }

    public final Integer getNegativeButtonRes() {
        return negativeButtonRes;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getNegativeCallback() {
        return negativeCallback;
    }

    public final boolean getDismissOnNegative() {
        return dismissOnNegative;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getDismissCallback() {
        return dismissCallback;
    }

    /**
     * Unlike the other two flags, this getter uses the is prefix, so Kotlin callers read it as the
     * property isDismissOnTouchOutside.
     */
    public final boolean isDismissOnTouchOutside() {
        return dismissOnTouchOutside;
    }
}
