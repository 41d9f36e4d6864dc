/*
 * Check box that applies the LIGHT typeface from the shared FontCache as soon as it is built. Each
 * of its three constructors passes its arguments to the matching AppCompatCheckBox constructor and
 * then runs the same typeface step, so any new constructor needs that step too.
 */
package eu.ixnerex.brasterandroid.ui.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class MontserraLightCheckBox extends AppCompatCheckBox {

    private final FontCache fontCache;

    public MontserraLightCheckBox(Context context) {
        super(context);
        fontCache = FontCache.INSTANCE;
        // In edit mode, as in the layout editor preview, the view keeps its default typeface and
        // no asset is loaded.
        if (isInEditMode()) {

        } else {
            // The first check box in the app loads the light font; later ones reuse the cached
            // Typeface.
            Context viewContext = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
            AssetManager assets = viewContext.getAssets();
            Intrinsics.checkExpressionValueIsNotNull(assets, "context.assets");
            this.setTypeface(this.fontCache.getLightTypeface(assets));
        }

    }

    /**
     * This is the path used by XML inflation; because the typeface is set after super, it replaces
     * any typeface applied from the attributes.
     */
    public MontserraLightCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontCache = FontCache.INSTANCE;
        if (isInEditMode()) {

        } else {
            Context viewContext = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
            AssetManager assets = viewContext.getAssets();
            Intrinsics.checkExpressionValueIsNotNull(assets, "context.assets");
            this.setTypeface(this.fontCache.getLightTypeface(assets));
        }

    }

    public MontserraLightCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fontCache = FontCache.INSTANCE;
        if (isInEditMode()) {

        } else {
            Context viewContext = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
            AssetManager assets = viewContext.getAssets();
            Intrinsics.checkExpressionValueIsNotNull(assets, "context.assets");
            this.setTypeface(this.fontCache.getLightTypeface(assets));
        }

    }
}
