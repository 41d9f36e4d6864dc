/*
 * Button that applies the REGULAR typeface from FontCache. The one- and two-argument constructors
 * pass through the mask constructor to the three-argument one, which loads the font.
 */
package eu.ixnerex.brasterandroid.ui.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MontserratRegularButton extends AppCompatButton {

    private final FontCache fontCache;

    // Default-argument constructor: bits in defaultsMask select which arguments use their defaults.
    public MontserratRegularButton(Context contextIn, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(contextIn, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MontserratRegularButton(Context contextIn) {
        // Mask 6 has both bits set, so this ends up as (contextIn, null, 0).
        this(contextIn, null, 0, 6, null);
    }

    public MontserratRegularButton(Context contextIn, AttributeSet attrs) {
        // Mask 4 yields (contextIn, attrs, 0).
        this(contextIn, attrs, 0, 4, null);
    }

    public MontserratRegularButton(Context contextIn, AttributeSet attrs, int defStyleAttr) {
        super(contextIn, attrs, defStyleAttr);
        fontCache = FontCache.INSTANCE;

        // In the layout editor preview, the constructor returns before it reads any assets.
        if (isInEditMode())
            return;

        // Only the first view to get here loads the regular font; later ones receive the cached
        // Typeface.
        AssetManager manager = contextIn.getAssets();
        Intrinsics.checkExpressionValueIsNotNull(manager, "context.assets");
        this.setTypeface(fontCache.getRegularTypeface(manager));
    }


}
