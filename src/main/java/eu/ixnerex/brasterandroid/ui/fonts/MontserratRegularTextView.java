/*
 * Text view set in the REGULAR typeface from FontCache. The shorter constructors go through the
 * mask constructor to the three-argument one, where the font is applied after super.
 */
package eu.ixnerex.brasterandroid.ui.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MontserratRegularTextView extends AppCompatTextView {

    private final FontCache fontCache;

    // Default-argument constructor: bits in defaultsMask select which arguments use their defaults.
    public MontserratRegularTextView(Context contextIn, AttributeSet attrs, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
        this(contextIn, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    public MontserratRegularTextView(Context contextIn) {
        // Mask 6 sets bits 2 and 4, so null attrs and a defStyle of 0 are passed on.
        this(contextIn, null, 0, 6, null);
    }

    public MontserratRegularTextView(Context contextIn, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyle to 0.
        this(contextIn, attrs, 0, 4, null);
    }

    public MontserratRegularTextView(Context contextIn, AttributeSet attrs, int defStyle) {
        super(contextIn, attrs, defStyle);

        this.fontCache = FontCache.INSTANCE;
        boolean inEditMode = this.isInEditMode();
        // Edit mode skips loading, so the layout preview shows the default typeface.
        if (inEditMode) {

        } else {
            AssetManager assets = contextIn.getAssets();
            Intrinsics.checkExpressionValueIsNotNull(assets, "context.assets");
            // The typeface is applied after super, so it overrides any typeface the XML style had
            // set.
            this.setTypeface(this.fontCache.getRegularTypeface(assets));
        }

    }
}
