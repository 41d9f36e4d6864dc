/*
 * Paints a filled anti-aliased circle in one color, sized to the shorter side of the canvas and
 * centered along the longer one. The color lives in a CircleState, which is also returned as the
 * drawable's constant state. Drawables made through newDrawable therefore share that same state
 * object and its color.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CircleDrawable extends Drawable {
    private final Paint paint;
    private CircleState state;

    public static final class CircleState extends ConstantState {
        /**
         * Default color, which the int constructor replaces. Drawables built by newDrawable use
         * whatever the shared state holds.
         */
        private int color = -16711681;

        public CircleState() {
        }

        public final int getColor() {
            return this.color;
        }

        @Override
        public int getChangingConfigurations() {
            return 1;
        }

        @Override
        public Drawable newDrawable() {
            return new CircleDrawable(this, null);
        }

        public final void setColor(int i) {
            this.color = i;
        }

        @Override
        public boolean canApplyTheme() {
            return true;
        }

        @Override
        public Drawable newDrawable(Resources resources) {
            return new CircleDrawable(this, null);
        }
    }

    /**
     * Public route to the private constructor, used by CircleState.newDrawable; the marker
     * argument is ignored.
     */
    public CircleDrawable(CircleState state, DefaultConstructorMarker marker) {
        this(state);
    }

    private CircleDrawable(CircleState state) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.state = state;
    }

    public CircleDrawable(int color) {
        this.paint = new Paint(1);
        this.state = new CircleState();
        this.state.setColor(color);
    }

    // Draws the largest circle centered along the longer side of the canvas
    private final void drawCircle(Canvas canvas) {
        this.paint.setColor(this.state.getColor());
        float height = (float) canvas.getHeight();
        float width = (float) canvas.getWidth();
        float left = 0.0f;
        float top;
        // Shrinks the longer side evenly from both ends to make a square box. A canvas 100 wide
        // and 60 tall gives left 20 and right 80, so the oval is a 60 by 60 circle.
        if (height > width) {
            top = (height - width) / 2.0f;
            height -= top;
        } else {
            left = (width - height) / 2.0f;
            width -= left;
            top = 0.0f;
        }
        canvas.drawOval(new RectF(left, top, width, height), this.paint);
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        drawCircle(canvas);
    }

    @Override
    public ConstantState getConstantState() {
        return this.state;
    }

    @Override
    public int getOpacity() {
        return -1;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
