/*
 * Shows a survey explanation screen inflated from screen_survey_explanation: an upper paragraph,
 * an optional lower paragraph, a title with two background strips, and back and cancel-examination
 * buttons. Each child view is fetched through a ReadOnlyProperty binding made by
 * ViewBindings.bindView, read with the matching KProperty from viewProperties. Callers attach
 * handlers with setBackOnClickListener and setCancelExaminationOnClickListener and fill the text
 * with setup. Order matters: Android's setOnClickListener makes a button clickable, while setup
 * ends by making both unclickable, so attaching listeners after setup leaves the buttons tappable
 * and attaching before leaves them locked until setButtonsClickable(true).
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Explanation;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SurveyExplanationView extends FrameLayout implements QuestionButtons {

    // Property references handed to the view bindings, indexed as in the getters below
    static final KProperty[] viewProperties;

    /**
     * Each binding field yields one child view by id; its getter reads it with viewProperties at
     * the index of the same position in the static block (cancel 0, back 1, top strip 2, title 3,
     * bottom strip 4, upper 5, lower 6).
     */
    private final ReadOnlyProperty cancelExaminationButtonBinding;

    private final ReadOnlyProperty backButtonBinding;

    private final ReadOnlyProperty topTitleBackgroundBinding;

    private final ReadOnlyProperty titleViewBinding;

    private final ReadOnlyProperty bottomTitleBackgroundBinding;

    private final ReadOnlyProperty upperParagraphViewBinding;

    private final ReadOnlyProperty lowerParagraphViewBinding;

    static {
        // Seven entries, one per binding; an index must match the getter that reads it, or
        // getValue receives another property's metadata.
        KProperty[] properties = new KProperty[7];
        PropertyReference1Impl cancelExaminationButtonProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SurveyExplanationView.class), "cancelExaminationButton",
                "getCancelExaminationButton()Landroid/widget/Button;");
        Reflection.property1(cancelExaminationButtonProperty);
        properties[0] = cancelExaminationButtonProperty;
        PropertyReference1Impl backButtonProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SurveyExplanationView.class), "backButton",
                "getBackButton()Landroid/widget/Button;");
        Reflection.property1(backButtonProperty);
        properties[1] = backButtonProperty;
        PropertyReference1Impl topTitleBackgroundProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SurveyExplanationView.class), "topTitleBackground",
                "getTopTitleBackground()Landroid/view/View;");
        Reflection.property1(topTitleBackgroundProperty);
        properties[2] = topTitleBackgroundProperty;
        PropertyReference1Impl titleViewProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SurveyExplanationView.class), "titleView",
                "getTitleView()Landroid/widget/TextView;");
        Reflection.property1(titleViewProperty);
        properties[3] = titleViewProperty;
        PropertyReference1Impl bottomTitleBackgroundProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SurveyExplanationView.class), "bottomTitleBackground",
                "getBottomTitleBackground()Landroid/view/View;");
        Reflection.property1(bottomTitleBackgroundProperty);
        properties[4] = bottomTitleBackgroundProperty;
        PropertyReference1Impl upperParagraphViewProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SurveyExplanationView.class), "upperParagraphView",
                "getUpperParagraphView()Landroid/widget/TextView;");
        Reflection.property1(upperParagraphViewProperty);
        properties[5] = upperParagraphViewProperty;
        PropertyReference1Impl lowerParagraphViewProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SurveyExplanationView.class), "lowerParagraphView",
                "getLowerParagraphView()Landroid/widget/TextView;");
        Reflection.property1(lowerParagraphViewProperty);
        properties[6] = lowerParagraphViewProperty;
        viewProperties = properties;
    }

    public SurveyExplanationView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Bindings are created before the layout exists, so the getters must only be used after
        // the inflate below has added the children these ids point to.
        this.cancelExaminationButtonBinding = ViewBindings.bindView((View) this, R.id.screen_survey_explanation_cancel_button);
        this.backButtonBinding = ViewBindings.bindView((View) this, R.id.screen_survey_explanation_back_button);
        this.topTitleBackgroundBinding = ViewBindings.bindView((View) this, R.id.top_title_background_view);
        this.titleViewBinding = ViewBindings.bindView((View) this, R.id.dialog_title);
        this.bottomTitleBackgroundBinding = ViewBindings.bindView((View) this, R.id.bottom_title_background_view);
        this.upperParagraphViewBinding = ViewBindings.bindView((View) this, R.id.screen_survey_explanation_hi_paragraph);
        this.lowerParagraphViewBinding = ViewBindings.bindView((View) this, R.id.screen_survey_explanation_lo_paragraph);

        // Inflating with this view as root makes the layout's views children of this FrameLayout,
        // where the bindings find them by id.
        FrameLayout.inflate(context, R.layout.screen_survey_explanation, this);
        // The grey background fills the whole view behind the inflated layout.
        setBackgroundResource(R.color.transparent_grey);
    }

    /**
     * Each getter asks its binding for the view, passing this view and its KProperty, then casts;
     * the cast assumes the id names a view of that type in the layout.
     */
    private final Button getCancelExaminationButton() {
        return (Button) this.cancelExaminationButtonBinding.getValue(this, viewProperties[0]);
    }

    private final Button getBackButton() {
        return (Button) this.backButtonBinding.getValue(this, viewProperties[1]);
    }

    private final View getTopTitleBackground() {
        return (View) this.topTitleBackgroundBinding.getValue(this, viewProperties[2]);
    }

    private final TextView getTitleView() {
        return (TextView) this.titleViewBinding.getValue(this, viewProperties[3]);
    }

    private final View getBottomTitleBackground() {
        return (View) this.bottomTitleBackgroundBinding.getValue(this, viewProperties[4]);
    }

    private final TextView getUpperParagraphView() {
        return (TextView) this.upperParagraphViewBinding.getValue(this, viewProperties[5]);
    }

    private final TextView getLowerParagraphView() {
        return (TextView) this.lowerParagraphViewBinding.getValue(this, viewProperties[6]);
    }

    /**
     * Applies the pink styling from ViewUtils and ViewExtensionsKt to the title, both title
     * background strips and both buttons. The strips are null-checked, so a layout without them
     * still works, while the title and buttons are used without a check. The cancel button
     * receives setPinkStyle with true and the back button with false.
     */
    public final void hideTitleViews() {
        View topTitleBackground = getTopTitleBackground();
        if (topTitleBackground != null) {
            ViewUtils.setPinkBackground(topTitleBackground);
        }
        View bottomTitleBackground = getBottomTitleBackground();
        if (bottomTitleBackground != null) {
            ViewUtils.setPinkBackground(bottomTitleBackground);
        }
        ViewUtils.setPinkBackground(getTitleView());
        ViewExtensionsKt.setPinkStyle(getCancelExaminationButton(), true);
        ViewExtensionsKt.setPinkStyle(getBackButton(), false);
    }

    /**
     * Changes only clickability of both buttons together; enabled state is left as it is.
     */
    @Override
    public void setButtonsClickable(boolean z) {
        getBackButton().setClickable(z);
        getCancelExaminationButton().setClickable(z);
    }

    /**
     * Passes straight to the QuestionButtons default implementation instead of touching the
     * buttons here.
     */
    @Override
    public void setButtonsEnable(boolean z) {
        QuestionButtons.DefaultImpls.setButtonsEnable(this, z);
    }

    /**
     * Replaces any earlier back listener. A tap first makes both buttons unclickable, then runs
     * the handler, so repeated taps cannot run either handler again until
     * setButtonsClickable(true) is called.
     */
    public final void setBackOnClickListener(final Function0<Unit> onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SurveyExplanationView.this.setButtonsClickable(false);
                onClickListener.invoke();
            }
        });
    }

    /**
     * Same locking as the back button: both buttons become unclickable before the cancel handler
     * runs.
     */
    public final void setCancelExaminationOnClickListener(final Function0<Unit> onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        getCancelExaminationButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SurveyExplanationView.this.setButtonsClickable(false);
                onClickListener.invoke();
            }
        });
    }

    /**
     * Sets the upper paragraph, then the lower one only when the explanation has one; otherwise
     * the lower view is removed with ViewUtils.goAway. Afterwards it applies the pink styling and
     * makes both buttons unclickable, undoing any clickability from listeners attached earlier.
     */
    public final void setup(Explanation explanation) {
        Intrinsics.checkParameterIsNotNull(explanation, "explanation");
        getUpperParagraphView().setText(explanation.getUpperParagraph());
        TextView lowerParagraphView = getLowerParagraphView();
        String lowerParagraph = explanation.getLowerParagraph();
        // textView stays null exactly when lowerParagraph is null, so the second if acts as the
        // else branch.
        TextView textView = null;
        if (lowerParagraph != null) {
            TextView lowerParagraphView2 = getLowerParagraphView();
            // Sets the text the explanation supplies.
            lowerParagraphView2.setText(lowerParagraph);
            textView = lowerParagraphView2;
        }
        if (textView == null) {
            ViewUtils.goAway((View) lowerParagraphView);
        }
        hideTitleViews();
        setButtonsClickable(false);
    }
}
