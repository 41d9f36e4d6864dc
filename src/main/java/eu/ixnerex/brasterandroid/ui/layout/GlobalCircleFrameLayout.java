/*
 * Lays out a FrameLayout as a square and, at construction, picks a circular background drawable
 * from an integer style attribute. The shorter constructors pass through a mask-based one that
 * substitutes null attributes and a zero default style.
 */
package eu.ixnerex.brasterandroid.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.Styleables;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GlobalCircleFrameLayout extends FrameLayout {
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Unequal sizes give a square of the smaller side, so 300 by 200 becomes 200 by 200, and
        // this path skips measuring children.
        if (width != height) {
            if (width >= height) {
                width = height;
            }
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public GlobalCircleFrameLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public GlobalCircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Substitutes default values for the arguments flagged in mask.
    public GlobalCircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls attrs and bit 4 zeroes defStyleAttr, so mask 6 gives (null, 0) and mask 4
        // keeps attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GlobalCircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.GlobalCircleFrameLayout, 0, 0);
        int backgroundStyle = obtainStyledAttributes.getInteger(0, 0);

        // Style 1 picks the dark button, 2 picks the small icon, and 0 or any other value picks
        // the standard circle button.
        setBackground(backgroundStyle != 0 ? backgroundStyle != 1 ? backgroundStyle != 2 ? ViewAnimKt.getDrawable(this, R.drawable.global_selector_circle_button) : ViewAnimKt.getDrawable(this, R.drawable.global_circle_small_icon) : ViewAnimKt.getDrawable(this, R.drawable.global_selector_circle_dark_button) : ViewAnimKt.getDrawable(this, R.drawable.global_selector_circle_button));
    }
}
