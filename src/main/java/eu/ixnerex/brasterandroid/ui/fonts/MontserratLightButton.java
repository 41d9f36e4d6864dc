/*
 * Button that always shows the LIGHT typeface from FontCache. The one- and two-argument
 * constructors funnel through the mask constructor into the three-argument one, which is the only
 * constructor that sets the font.
 */
package eu.ixnerex.brasterandroid.ui.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MontserratLightButton extends AppCompatButton {

    private final FontCache fontCache;

    // Default-argument constructor: bits in defaultsMask select which arguments use their defaults.
    public MontserratLightButton(Context contextIn, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(contextIn, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MontserratLightButton(Context contextIn) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0 whatever
        // values are passed.
        this(contextIn, null, 0, 6, null);
    }

    public MontserratLightButton(Context contextIn, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and forces defStyleAttr to 0.
        this(contextIn, attrs, 0, 4, null);
    }

    public MontserratLightButton(Context contextIn, AttributeSet attrs, int defStyleAttr) {
        super(contextIn, attrs, defStyleAttr);
        fontCache = FontCache.INSTANCE;
        // In the layout editor preview, asset loading is skipped and the default typeface stays.
        if (isInEditMode()) {
            return;
        }
        AssetManager manager = contextIn.getAssets();
        Intrinsics.checkExpressionValueIsNotNull(manager, "context.assets");
        this.setTypeface(fontCache.getLightTypeface(manager));
    }
}
