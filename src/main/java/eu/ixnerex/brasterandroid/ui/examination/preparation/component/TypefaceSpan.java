/*
 * Span that puts one fixed typeface on the text paint both when text is measured and when it is
 * drawn, so layout widths match the rendered glyphs.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        super();
        this.typeface = typeface;
    }

    /**
     * Both overrides call this, so measuring and drawing always use the same typeface.
     */
    private final void applyTypeface(Paint paint) {
        paint.setTypeface(this.typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }
}
