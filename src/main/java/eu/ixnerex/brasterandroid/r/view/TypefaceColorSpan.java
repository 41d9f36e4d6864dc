/*
 * Span that draws and measures text with a given typeface and color. The typeface is looked up
 * once in the constructor through FontCache. The same paint changes apply to both drawing and
 * measuring, so the text is measured with the font it is drawn in.
 */
package eu.ixnerex.brasterandroid.r.view;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import eu.ixnerex.brasterandroid.ui.fonts.FontCache;
import eu.ixnerex.brasterandroid.ui.fonts.FontType;

public final class TypefaceColorSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final int color;

    /**
     * Both the typeface and the color are set on the paint passed in for each pass.
     */
    private final void applyPaint(TextPaint paint) {
        paint.setTypeface(this.typeface);
        paint.setColor(this.color);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        this.applyPaint(paint);
    }

    /**
     * Because this is a MetricAffectingSpan, the typeface also changes how the text is measured,
     * which keeps line widths in step with the drawn glyphs.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        this.applyPaint(paint);
    }

    public TypefaceColorSpan(FontType montserratTypeface,
                             int color, AssetManager assetManager) {
        super();
        this.color = color;
        this.typeface = FontCache.INSTANCE.getTypeface(montserratTypeface, assetManager);
    }
}
