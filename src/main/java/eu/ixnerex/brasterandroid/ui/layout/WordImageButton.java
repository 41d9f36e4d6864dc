/*
 * Draws the content description on top of an image button. drawWord is shared with
 * WordFloatingActionButton, which passes in its own paint.
 */
package eu.ixnerex.brasterandroid.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button whose icon the app does not have: it shows its content description as its word,
 * and hides the word with itself.
 */
public final class WordImageButton extends AppCompatImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas, paint);
    }

    /** Draws the view's content description in white across its middle, at 14sp or smaller to fit its width. */
    static void drawWord(View view, Canvas canvas, Paint paint) {
        String word = String.valueOf(view.getContentDescription());
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14sp is turned into pixels through scaledDensity, so the size follows the user's font
        // scale.
        paint.setTextSize(14 * view.getResources().getDisplayMetrics().scaledDensity);
        float width = paint.measureText(word);
        if (width > view.getWidth() * 0.9f) {
            // The size shrinks in proportion, so the word spans exactly 90% of the width. For a
            // 100px view and a word measuring 120px at a 42px size: 42 × 90 / 120 = 31.5px.
            paint.setTextSize(paint.getTextSize() * view.getWidth() * 0.9f / width);
        }
        // The baseline is placed so the text box is centred vertically. Ascent is negative, so for
        // height 100, ascent -30 and descent 8 the baseline is at (100 + 30 - 8) / 2 = 61.
        canvas.drawText(word, view.getWidth() / 2f, (view.getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
