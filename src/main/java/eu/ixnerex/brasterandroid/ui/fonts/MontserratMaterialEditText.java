/*
 * MaterialEditText that uses the light typeface for its text, the regular one for accent text, and
 * can draw an optional fixed prefix before the input. onMeasure measures the prefix into
 * textBounds, getCompoundPaddingLeft widens the left padding by that width so typed text starts
 * after it, and onDraw paints the prefix into the space this frees. The prefix, the start drawable
 * and the clear-without-focus flag are read from styled XML attributes in the only constructor.
 */
package eu.ixnerex.brasterandroid.ui.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

import eu.ixnerex.brasterandroid.Styleables;
import eu.ixnerex.brasterandroid.r.view.EditTextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MontserratMaterialEditText extends MaterialEditText {

    private final FontCache fontCache;
    private Rect textBounds;
    private String prefix;
    private Drawable scaledStartDrawable;
    private boolean displayClearWithoutFocus;

    public final String getPrefix() {
        return this.prefix;
    }

    /**
     * A new prefix is measured only on the next onMeasure, so until a layout pass happens the
     * padding still uses the previous width.
     */
    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public final Drawable getScaledStartDrawable() {
        return this.scaledStartDrawable;
    }

    public final void setScaledStartDrawable(Drawable drawable) {
        this.scaledStartDrawable = drawable;
    }

    public final boolean getDisplayClearWithoutFocus() {
        return this.displayClearWithoutFocus;
    }

    public final void setDisplayClearWithoutFocus(boolean display) {
        this.displayClearWithoutFocus = display;
    }

    @Override
    public boolean hasFocus() {
        // When the flag is set, this reports focus even if the view has none.
        return this.displayClearWithoutFocus ? true : super.hasFocus();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        if (this.prefix != null) {
            TextPaint paint = this.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
            // Sets a fixed color on the view's own paint before the prefix is drawn.
            paint.setColor(-3355444);
            String text = this.prefix;
            if (text == null) {
                Intrinsics.throwNpe();
            }

            // x is the base padding without the prefix width, so the prefix sits where text would
            // start without it; for example, a base padding of 16 and a prefix 30 px wide put the
            // prefix at 16 and the text at 46.
            canvas.drawText(text, (float) super.getCompoundPaddingLeft(), (float) this.getBaseline(), this.getPaint());
        }

    }

    @Override
    public int getCompoundPaddingLeft() {
        // textBounds starts empty, so until a prefix is measured the padding equals the base
        // value.
        return super.getCompoundPaddingLeft() + this.textBounds.width();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String text;
        if (this.prefix != null) {
            TextPaint paint = this.getPaint();
            text = this.prefix;
            if (text == null) {
                Intrinsics.throwNpe();
            }

            paint.getTextBounds(text, 0, text.length(), this.textBounds);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MontserratMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fontCache = FontCache.INSTANCE;
        this.textBounds = new Rect();
        if (isInEditMode()) {

        } else {
            AssetManager assets = context.getAssets();
            Intrinsics.checkExpressionValueIsNotNull(assets, "context.assets");
            this.setTypeface(this.fontCache.getLightTypeface(assets));
            AssetManager accentAssets = context.getAssets();
            Intrinsics.checkExpressionValueIsNotNull(accentAssets, "context.assets");
            this.setAccentTypeface(this.fontCache.getRegularTypeface(accentAssets));
            // Index 1 is read as the prefix string, index 2 as the start drawable and index 0 as
            // the flag, which defaults to false; the array is recycled only after all three are
            // read.
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.MontserratMaterialEditText);
            this.prefix = ta.getString(1);
            this.scaledStartDrawable = ta.getDrawable(2);
            this.displayClearWithoutFocus = ta.getBoolean(0, false);
            EditTextExtensionsKt.setStartDrawable(this, this.scaledStartDrawable);
            ta.recycle();
        }

    }
}
