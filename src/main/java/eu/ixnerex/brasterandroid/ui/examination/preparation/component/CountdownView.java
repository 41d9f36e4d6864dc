/*
 * Shows the acclimatization countdown screen by inflating its layout into this FrameLayout, and
 * fades in its header and sub-header on request. The two TextViews are reached through property
 * delegates. Each delegate is keyed by a descriptor built once in the static block.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class CountdownView extends FrameLayout {

    /**
     * Descriptors passed to each delegate's getValue: index 0 is header and index 1 is subHeader.
     */
    static final KProperty[] $$delegatedProperties;
    private final ReadOnlyProperty header$delegate;
    private final ReadOnlyProperty subHeader$delegate;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl header = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CountdownView.class), "header", "getHeader()Landroid/widget/TextView;");
        Reflection.property1(header);
        properties[0] = header;
        PropertyReference1Impl subHeader = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CountdownView.class), "subHeader",
                "getSubHeader()Landroid/widget/TextView;");
        Reflection.property1(subHeader);
        properties[1] = subHeader;
        $$delegatedProperties = properties;
    }

    /**
     * Bit 2 of mask replaces attributeSet with null, and bit 4 replaces i with 0.
     * CountdownView(context) passes 6, so it gets both defaults.
     */
    public CountdownView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public CountdownView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The delegates are created before the layout is inflated. The TextViews are read only
        // through getHeader and getSubHeader, which are called only from playEntrance, after the
        // constructor has finished.
        this.header$delegate = ViewBindings.bindView(this, R.id.acclimatization_header);
        this.subHeader$delegate = ViewBindings.bindView(this, R.id.acclimatization_sub_header);
        ViewGroup.inflate(context, R.layout.screen_acclimatization_countdown, this);
    }

    public CountdownView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CountdownView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    private final TextView getHeader() {
        return (TextView) this.header$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final TextView getSubHeader() {
        return (TextView) this.subHeader$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void playEntrance() {
        // The views are made visible first; then both fade animations start together in one
        // AnimatorSet.
        ViewUtils.show(getHeader());
        ViewUtils.show(getSubHeader());
        ObjectAnimator fadeIn = ViewAnimKt.fadeIn(getHeader());
        ObjectAnimator fadeIn2 = ViewAnimKt.fadeIn(getSubHeader());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeIn, fadeIn2);
        animatorSet.start();
    }
}
