/*
 * Base overlay view for in-app dialogs: a translucent FrameLayout that a subclass fills through
 * inflateLayout. The constructor then sets up the title, content, error label, three buttons and
 * tutorial styling from a DialogDefinition. Callers attach it to a parent ViewGroup, which hides
 * it, adds it and starts the subclass's animateIn. dismiss runs the stored callback and then
 * animateOut, and the subclass calls removeFromParent when its animation ends. Buttons are
 * unclickable after setup, and parentView records whether the view is attached.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.fonts.FontType;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.view.TextViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.core.ErrorCode;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * UI for dialog.
 * <p>
 * Subclasses must implement this animateIn() and animateOut() methods themselves in order
 * to animate a view in/out when it's shown/dismissed.
 * <p>
 * Call dismiss() whenever user dismisses the dialog.
 * Call removeFromParent() at the end of the animation.
 */
public abstract class DialogView extends FrameLayout implements Dialog {

    /**
     * Property references in the same order as the bound-view fields; each getter passes its fixed
     * index to getValue, so the array and the indices must stay in step.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    private final Handler handler = new Handler();
    /**
     * Each id is resolved through ViewBindings and read through a getter below, which casts the
     * result to the type named in the matching property reference.
     */
    private final ReadOnlyProperty innerWindow = ViewBindings.bindView(this, R.id.ixnerex_dialog_inner_window);
    private final ReadOnlyProperty titleView = ViewBindings.bindView(this, R.id.dialog_title);
    private final ReadOnlyProperty contentView = ViewBindings.bindView(this, R.id.dialog_content);
    private final ReadOnlyProperty subTitleView = ViewBindings.bindView(this, R.id.dialog_sub_title);
    private final ReadOnlyProperty subContentView = ViewBindings.bindView(this, R.id.dialog_sub_content);
    private final ReadOnlyProperty positiveButton = ViewBindings.bindView(this, R.id.dialog_button_positive);
    private final ReadOnlyProperty neutralButton = ViewBindings.bindView(this, R.id.dialog_button_neutral);
    private final ReadOnlyProperty negativeButton = ViewBindings.bindView(this, R.id.dialog_button_negative);
    private final ReadOnlyProperty errorCodeLabel = ViewBindings.bindView(this, R.id.dialog_error_label);
    private final ReadOnlyProperty topTitleBackground = ViewBindings.bindView(this, R.id.top_title_background_view);
    private final ReadOnlyProperty bottomTitleBackground = ViewBindings.bindView(this, R.id.bottom_title_background_view);
    /**
     * Receives the fade-out result in StackedButtonsDialogView; callers reach it through
     * getDialogDismissedSubject.
     */
    private final BehaviorSubject<Boolean> dialogDismissedSubject;
    /**
     * Non-null only while attached: isAttached reads it, attachToParent refuses a second attach,
     * and removeFromParent clears it.
     */
    private ViewGroup parentView;
    /**
     * Set by setup from the definition; dismiss invokes it before animating out.
     */
    private Function0<Unit> dismissCallback;

    // Property references used to read the bound views.
    static {
        // Eleven slots, one per bound view, from index 0 innerWindow to index 10
        // bottomTitleBackground.
        KProperty[] properties = new KProperty[11];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "innerWindow", "getInnerWindow()Landroid/view/ViewGroup;");
        Reflection.property1(property);
        properties[0] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "titleView", "getTitleView()Landroid/widget/TextView;");
        Reflection.property1(property);
        properties[1] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "contentView", "getContentView()Landroid/widget/TextView;");
        Reflection.property1(property);
        properties[2] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "subTitleView", "getSubTitleView()Landroid/widget/TextView;");
        Reflection.property1(property);
        properties[3] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "subContentView", "getSubContentView()Landroid/widget/TextView;");
        Reflection.property1(property);
        properties[4] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "positiveButton", "getPositiveButton()Landroid/widget/Button;");
        Reflection.property1(property);
        properties[5] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "neutralButton", "getNeutralButton()Landroid/widget/Button;");
        Reflection.property1(property);
        properties[6] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "negativeButton", "getNegativeButton()Landroid/widget/Button;");
        Reflection.property1(property);
        properties[7] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "errorCodeLabel", "getErrorCodeLabel()Landroid/widget/TextView;");
        Reflection.property1(property);
        properties[8] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "topTitleBackground", "getTopTitleBackground()Landroid/view/View;");
        Reflection.property1(property);
        properties[9] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogView.class),
                "bottomTitleBackground", "getBottomTitleBackground()Landroid/view/View;");
        Reflection.property1(property);
        properties[10] = property;
        $$delegatedProperties = properties;
    }

    public DialogView(Context context, DialogDefinition definition) {
        super(context);

        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        dialogDismissedSubject = subject;
        // inflateLayout must run before setup because setup reads the bound views. Both run inside
        // this constructor before subclass fields are assigned, so overrides must not depend on
        // those fields.
        inflateLayout();
        setFitsSystemWindows(true);
        setBackgroundResource(R.color.transparent_grey);
        setup(definition);
    }

    private final ViewGroup getInnerWindow() {
        return (ViewGroup) innerWindow.getValue(this, $$delegatedProperties[0]);
    }

    private final TextView getTitleView() {
        return (TextView) titleView.getValue(this, $$delegatedProperties[1]);
    }

    private final TextView getContentView() {
        return (TextView) contentView.getValue(this, $$delegatedProperties[2]);
    }

    private final TextView getSubTitleView() {
        return (TextView) subTitleView.getValue(this, $$delegatedProperties[3]);
    }

    private final TextView getSubContentView() {
        return (TextView) subContentView.getValue(this, $$delegatedProperties[4]);
    }

    private final Button getPositiveButton() {
        return (Button) positiveButton.getValue(this, $$delegatedProperties[5]);
    }

    private final Button getNeutralButton() {
        return (Button) neutralButton.getValue(this, $$delegatedProperties[6]);
    }

    private final Button getNegativeButton() {
        return (Button) negativeButton.getValue(this, $$delegatedProperties[7]);
    }

    private final TextView getErrorCodeLabel() {
        return (TextView) errorCodeLabel.getValue(this, $$delegatedProperties[8]);
    }

    private final View getTopTitleBackground() {
        return (View) topTitleBackground.getValue(this, $$delegatedProperties[9]);
    }

    private final View getBottomTitleBackground() {
        return (View) bottomTitleBackground.getValue(this, $$delegatedProperties[10]);
    }

    private final void attachToParent(ViewGroup parentView) {
        // A second attach without removeFromParent in between throws. A null parent is accepted
        // but leaves the view unattached, so isAttached stays false.
        if (this.parentView != null) {
            throw new IllegalStateException("Already attached to a parent!");
        }
        this.parentView = parentView;
        // Hidden before it is added, so nothing shows until animateIn reveals it.
        ViewUtils.hide(this);
        if (parentView != null) {
            parentView.addView(this);
        }
    }

    protected abstract void animateIn();

    protected abstract void animateOut();

    private final void setupError(ErrorCode errorCode) {
        // A non-null code shows the label with the code formatted into error_code_label, and null
        // collapses the label. Exceptions are swallowed, so a failure here cannot abort the
        // constructor.
        try {
            if (errorCode != null) {
                ViewUtils.show(getErrorCodeLabel());
                TextView errorCodeLabel = getErrorCodeLabel();
                Resources resources = getResources();
                errorCodeLabel.setText(ResourcesKt.getFormattedString(resources, R.string.error_code_label, errorCode.getCode()));
            } else {
                ViewUtils.goAway(getErrorCodeLabel());
            }
        } catch (Exception e) {
            // Ignored.
        }
    }

    private final void setupOnClickListener(boolean dismissOnClick) {
        // Do nothing when inner window is clicked.
        getInnerWindow().setOnClickListener(NoOpClickListener.instance);

        // Dismiss when background is clicked.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The flag is captured during setup, so touch-outside behaviour stays fixed for
                // the view's lifetime.
                if (dismissOnClick) {
                    dismiss();
                }
            }
        });
    }

    protected abstract void inflateLayout();

    private final void setupStyle(boolean tutorial) {
        // Only tutorial dialogs change style. The two background views are null-checked, while the
        // title and buttons are styled without a check; the positive button passes true and the
        // other two pass false.
        if (tutorial) {
            View background = this.getTopTitleBackground();
            if (background != null) {
                ViewUtils.setPinkBackground(background);
            }

            background = this.getBottomTitleBackground();
            if (background != null) {
                ViewUtils.setPinkBackground(background);
            }

            ViewUtils.setPinkBackground(this.getTitleView());
            Button button = this.getPositiveButton();
            ViewExtensionsKt.setPinkStyle(button, true);
            button = this.getNeutralButton();
            ViewExtensionsKt.setPinkStyle(button, false);
            button = this.getNegativeButton();
            ViewExtensionsKt.setPinkStyle(button, false);
        }

    }

    /**
     * Configures one button: an optional label, a click action and visibility. Returns the action
     * that the listener wraps.
     */
    private final Function1<View, Unit> setupButton(Button button, Integer labelRes, boolean dismissOnClick, Function0<Unit> callback) {
        if (labelRes != null) {
            // Set label if set.
            button.setText(labelRes.intValue());
        }

        final class ButtonAction extends Lambda implements Function1 {
            public final void onButtonClick(View it) {
                // All three buttons become unclickable before the callback runs; if the callback
                // throws, the branch below is skipped and they stay unclickable.
                if (callback != null) {
                    // Disable buttons when callback is evaluating.
                    DialogView.this.setButtonsClickable(false);
                    callback.invoke();
                }
                // When dismissing, the buttons stay unclickable while the dialog animates out;
                // otherwise they are made clickable again.
                if (dismissOnClick) {
                    DialogView.this.dismiss();
                } else {
                    DialogView.this.setButtonsClickable(true);
                }
            }

            @Override
            public Object invoke(Object p1) {
                this.onButtonClick((View) p1);
                return Unit.INSTANCE;
            }

            ButtonAction() {
                // Arity 1 for the Lambda base class.
                super(1);
            }
        }

        ButtonAction buttonAction = new ButtonAction();
        button.setOnClickListener(new ButtonClickListener(buttonAction));

        // Hide only when it has no label and no custom callback.
        if (labelRes == null && callback == null) {
            // For example, a null labelRes with a callback still shows the button, with whatever
            // text the layout gave it.
            ViewUtils.goAway(button);
        } else {
            ViewUtils.show(button);
        }

        return buttonAction;
    }

    private final void setupTitle(Integer titleRes) {
        // A null resource collapses the title view with goAway.
        if (titleRes != null) {
            ViewUtils.show(this.getTitleView());
            this.getTitleView().setText(titleRes);
        } else {
            ViewUtils.goAway(this.getTitleView());
        }
    }

    public final void setHighlightedPhrase(String phrase) {
        // Highlights the phrase inside the content view using the regular font and the purple
        // colour resource.
        TextViewExtensionsKt.highlightPhrase(getContentView(), phrase, FontType.REGULAR, R.color.global_ixnerex_purple);
    }

    protected final void removeFromParent() {
        // Posted to the handler so the removal runs after the current callback, such as an
        // animation completion, has returned, not from inside it.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                ViewGroup group = DialogView.this.parentView;
                if (group != null) {
                    group.removeView(DialogView.this);
                }

                // Cleared even when there was no parent, so attach can be called again afterwards.
                DialogView.this.parentView = null;
            }
        });
    }

    public BehaviorSubject<Boolean> getDialogDismissedSubject() {
        return this.dialogDismissedSubject;
    }

    @Override
    public void hide() {
        // Unlike dismiss, neither the dismiss callback nor animateOut runs, so the dismissed
        // subject gets nothing.
        ViewUtils.goAway(this);
        this.removeFromParent();
    }

    @Override
    public void attach(ViewGroup parentView) {
        this.attachToParent(parentView);
        // animateIn starts only once the view is in the hierarchy; in StackedButtonsDialogView it
        // is also what makes the buttons clickable again.
        this.animateIn();
    }

    @Override
    public void dismiss() {
        // Every call invokes the callback before animateOut starts. Background taps, when allowed,
        // and dismissing buttons both end up here.
        Function0<Unit> callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }

        this.animateOut();
    }

    protected final void setButtonsClickable(boolean clickable) {
        // Covers exactly the three dialog buttons; the background and inner window keep their own
        // listeners.
        Button button = this.getPositiveButton();
        button.setClickable(clickable);
        button = this.getNeutralButton();
        button.setClickable(clickable);
        button = this.getNegativeButton();
        button.setClickable(clickable);
    }

    @Override
    public boolean isAttached() {
        return this.parentView != null;
    }

    protected void setup(DialogDefinition definition) {
        this.setupOnClickListener(definition.isDismissOnTouchOutside());
        this.setupTitle(definition.getLayoutRes());
        this.setupError(definition.getStyle());
        this.setupContent(definition.getTitleRes(), definition.getSubtitle());
        this.setupButton(this.getPositiveButton(), definition.getPositiveButtonRes(), definition.getDismissOnPositive(), definition.getPositiveCallback());
        this.setupButton(this.getNeutralButton(), definition.getIconRes(), definition.isFullScreen(), definition.getCallback());
        this.setupButton(this.getNegativeButton(), definition.getNegativeButtonRes(), definition.getDismissOnNegative(), definition.getNegativeCallback());
        // Read only when dismiss runs, so assigning it after the buttons are set up changes
        // nothing.
        dismissCallback = definition.getDismissCallback();
        this.setupStyle(definition.isTutorial());
        // Buttons stay inert until the subclass's animateIn makes them clickable, so taps during
        // the entrance animation are ignored.
        setButtonsClickable(false);
    }

    protected final void setupSubTitle(Integer titleRes) {
        // Same show-or-collapse rule as setupTitle, applied to the subtitle view.
        if (titleRes != null) {
            ViewUtils.show(this.getSubTitleView());
            this.getSubTitleView().setText(titleRes);
        } else {
            ViewUtils.goAway(this.getSubTitleView());
        }
    }

    protected void setupContent(Integer contentRes, String contentText) {
        // A resource id wins over plain text: with both set, the resource is shown, and with
        // neither set, the view collapses.
        if (contentRes != null) {
            ViewUtils.show(this.getContentView());
            this.getContentView().setText(contentRes);
        } else if (contentText != null) {
            ViewUtils.show(this.getContentView());
            this.getContentView().setText(contentText);
        } else {
            ViewUtils.goAway(this.getContentView());
        }
    }

    protected final void setupSubContent(Integer contentRes, String contentText) {
        // Same precedence as setupContent, applied to the sub-content view.
        if (contentRes != null) {
            ViewUtils.show(this.getSubContentView());
            this.getSubContentView().setText(contentRes);
        } else if (contentText != null) {
            ViewUtils.show(this.getSubContentView());
            this.getSubContentView().setText(contentText);
        } else {
            ViewUtils.goAway(this.getSubContentView());
        }
    }

}
