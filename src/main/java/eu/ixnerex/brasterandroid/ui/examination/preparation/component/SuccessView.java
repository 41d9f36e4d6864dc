/*
 * Shows the acclimatization success screen, inflated into this FrameLayout, with a single next
 * button. The constructor switches the button's clicks off. Inside the click listener, clicks are
 * switched off again before the callback runs. Further taps are not handled until
 * setButtonsClickable(true) is called.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SuccessView extends FrameLayout implements QuestionButtons {

    /**
     * Holds the nextButton descriptor passed to the delegate's getValue.
     */
    static final KProperty[] $$delegatedProperties;
    private final ReadOnlyProperty nextButton$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl nextButton = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SuccessView.class), "nextButton",
                "getNextButton()Landroid/widget/Button;");
        Reflection.property1(nextButton);
        properties[0] = nextButton;
        $$delegatedProperties = properties;
    }

    public SuccessView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SuccessView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of mask substitutes null for attributeSet, and bit 4 substitutes 0 for i.
     * SuccessView(context, attrs) passes 4, so it keeps attrs.
     */
    public SuccessView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public SuccessView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.nextButton$delegate = ViewBindings.bindView(this, R.id.acclimatization_success_next_button);
        // inflate is View's static method, so naming RelativeLayout here still inflates into this
        // FrameLayout. The button is read on the next line, so the layout has to be inflated
        // first.
        RelativeLayout.inflate(context, R.layout.screen_acclimatization_success, this);
        setButtonsClickable(false);
    }

    private final Button getNextButton() {
        return (Button) this.nextButton$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void setButtonsClickable(boolean z) {
        getNextButton().setClickable(z);
    }

    @Override
    public void setButtonsEnable(boolean enable) {
        // Falls back to the default behavior supplied by the QuestionButtons interface.
        QuestionButtons.DefaultImpls.setButtonsEnable(this, enable);
    }

    public final void setNextButtonListener(Function0<Unit> onClickListener) {
        // On Android, setOnClickListener also marks the button clickable.
        getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clicks go off before the callback, so repeat taps are ignored until
                // setButtonsClickable(true) is called again.
                SuccessView.this.setButtonsClickable(false);
                onClickListener.invoke();
            }
        });
    }
}
