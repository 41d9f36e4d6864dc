/*
 * Holds an immutable description of a dialog: its layout, texts, icon, actions and display flags,
 * which dialog views read through getters. The button arguments go to the ConfigurationService
 * superclass: the primary, secondary and close resources, their actions and their enabled flags.
 * Everything else is kept here. A second constructor takes a bit mask and substitutes defaults for
 * the flagged arguments. ActionDefinition, PickerDefinition and UnitSelectionDefinition build
 * their instances this way, without naming every value.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import eu.ixnerex.core.ErrorCode;

/**
 * Every field declared here is final and assigned once in the constructor, so a definition cannot
 * change after it is built.
 */
public class DialogDefinition extends ConfigurationService {
    private final int layoutRes;
    private final Integer titleRes;
    private final String subtitle;
    private final Integer bodyRes;
    private final Integer buttonTextRes;
    private final String message;
    private final Integer iconRes;
    /**
     * Holds the eleventh constructor argument. It is separate from the callback argument, which is
     * passed only to the superclass.
     */
    private final kotlin.jvm.functions.Function0<kotlin.Unit> primaryAction;
    private final boolean fullScreen;
    private final boolean dismissible;
    private final boolean tutorial;
    private final ErrorCode style;

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getTitleRes() {
        return this.titleRes;
    }

    public final ErrorCode getStyle() {
        return this.style;
    }

    public final boolean isDismissible() {
        return this.dismissible;
    }

    /**
     * Returns the primaryAction field, not the constructor's callback argument, which goes only to
     * the superclass constructor.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getCallback() {
        return this.primaryAction;
    }

    public final boolean isFullScreen() {
        return this.fullScreen;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final boolean isTutorial() {
        return this.tutorial;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getButtonTextRes() {
        return this.buttonTextRes;
    }

    public final Integer getBodyRes() {
        return this.bodyRes;
    }

    public final int getLayoutRes() {
        return this.layoutRes;
    }

    public DialogDefinition(int layoutRes, Integer titleRes, String subtitle, Integer bodyRes, Integer buttonTextRes, String message, Integer primaryRes,
                            kotlin.jvm.functions.Function0<kotlin.Unit> callback, boolean primaryEnabled, Integer iconRes, kotlin.jvm.functions.Function0<kotlin.Unit> primaryAction, boolean fullScreen,
                            Integer secondaryRes, kotlin.jvm.functions.Function0<kotlin.Unit> secondaryAction, boolean secondaryEnabled, kotlin.jvm.functions.Function0<kotlin.Unit> closeAction,
                            boolean closeEnabled, boolean dismissible, boolean tutorial, ErrorCode style) {
        // Only the button-related arguments reach the superclass. The remaining arguments are
        // stored in this class's own fields below.
        super(primaryRes, callback, primaryEnabled, secondaryRes, secondaryAction, secondaryEnabled, closeAction, closeEnabled);
        this.layoutRes = layoutRes;
        this.titleRes = titleRes;
        this.subtitle = subtitle;
        this.bodyRes = bodyRes;
        this.buttonTextRes = buttonTextRes;
        this.message = message;
        this.iconRes = iconRes;
        this.primaryAction = primaryAction;
        this.fullScreen = fullScreen;
        this.dismissible = dismissible;
        this.tutorial = tutorial;
        this.style = style;
    }

    /**
     * Fills in defaults for each argument after layoutRes whose bit is set in mask, ignoring the
     * value passed for it. titleRes is bit 2, subtitle bit 4, and the bits keep doubling up to
     * style at 524288. Nullable arguments become null; primaryEnabled, fullScreen and
     * secondaryEnabled become true; closeEnabled, dismissible and tutorial become false. Bit 1 is
     * never tested because layoutRes has no default, and marker is ignored.
     */
    public DialogDefinition(int layoutRes, Integer titleRes, String subtitle, Integer bodyRes, Integer buttonTextRes, String message, Integer primaryRes, kotlin.jvm.functions.Function0 callback, boolean primaryEnabled, Integer iconRes, kotlin.jvm.functions.Function0 primaryAction, boolean fullScreen, Integer secondaryRes, kotlin.jvm.functions.Function0 secondaryAction, boolean secondaryEnabled, kotlin.jvm.functions.Function0 closeAction, boolean closeEnabled, boolean dismissible, boolean tutorial, ErrorCode style, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: a mask of 6 sets bits 2 and 4, so titleRes and subtitle become null and every
        // other argument is used as passed.
        this(layoutRes, (mask & 2) != 0 ? null : titleRes, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : bodyRes, (mask & 16) != 0 ? null : buttonTextRes, (mask & 32) != 0 ? null : message, (mask & 64) != 0 ? null : primaryRes, (mask & 128) != 0 ? null : callback, (mask & 256) != 0 ? true : primaryEnabled, (mask & 512) != 0 ? null : iconRes, (mask & 1024) != 0 ? null : primaryAction, (mask & 2048) != 0 ? true : fullScreen, (mask & 4096) != 0 ? null : secondaryRes, (mask & 8192) != 0 ? null : secondaryAction, (mask & 16384) != 0 ? true : secondaryEnabled, (mask & 32768) != 0 ? null : closeAction, (mask & 65536) != 0 ? false : closeEnabled, (mask & 131072) != 0 ? false : dismissible, (mask & 262144) != 0 ? false : tutorial, (mask & 524288) != 0 ? null : style);
    }


}
