/*
 * Paints its content description as a white word over the standard floating action button, using
 * the drawing routine in WordImageButton.
 */
package eu.ixnerex.brasterandroid.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A floating action button whose icon the app does not have: it shows its content description as its word. */
public final class WordFloatingActionButton extends FloatingActionButton {
    /**
     * Each button keeps one paint, so onDraw allocates nothing. drawWord sets the paint's colour,
     * alignment and size anew on each call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so the word lands on top of the button's own drawing.
        WordImageButton.drawWord(this, canvas, paint);
    }
}
