/*
 * Replacement for MaterialEditText (com.rengwuxian.materialedittext), which the registry does not
 * serve: an EditText with an accent typeface and a clear button at its end (met_clearButton), shown
 * while it has focus and text; a tap on it clears the text. Only the members the app calls.
 */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    private final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showClearButton;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's met_clearButton attribute (declared with the app's resources).
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{context.getResources().getIdentifier("met_clearButton", "attr", context.getPackageName())});
        showClearButton = a.getBoolean(0, false);
        a.recycle();
        accentPaint.setTextSize(getTextSize());
        accentPaint.setColor(getCurrentTextColor());
    }

    public void setAccentTypeface(Typeface typeface) {
        accentPaint.setTypeface(typeface);
        postInvalidate();
    }

    public void setShowClearButton(boolean show) {
        showClearButton = show;
        postInvalidate();
    }

    public boolean isShowClearButton() {
        return showClearButton;
    }

    private boolean clearButtonShown() {
        return showClearButton && hasFocus() && length() > 0;
    }

    private float clearButtonStart() {
        return getScrollX() + getWidth() - getPaddingRight() - accentPaint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clearButtonShown()) {
            // Draws a × glyph in the accent paint here, unlike the library, which draws a clear
            // icon and applies the accent typeface to its label and helper texts.
            canvas.drawText("\u00d7", clearButtonStart(), getBaseline(), accentPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearButtonShown() && event.getX() + getScrollX() >= clearButtonStart()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
