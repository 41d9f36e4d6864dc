/*
 * Replacement for CircleProgressView (at.grabner.circleprogress), which the registry does not
 * serve: a ring whose bar shows value out of maxValue, set at once or animated. Only the members
 * the app calls.
 */
package at.grabner.circleprogress;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String text;
    private float value;
    private float maxValue = 100f;
    private TimeInterpolator interpolator;
    private ValueAnimator animator;
    private float spinningBarLength = 42f;
    private boolean spinning;

    public CircleProgressView(Context context, AttributeSet attrs) {
        // Attributes given in XML reach only the base View here; the library reads its own styled
        // attributes for colours, widths and text from them.
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setColor(Color.DKGRAY);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        stopSpinning();
        this.value = value;
        invalidate();
    }

    public void setValueAnimated(float to) {
        setValueAnimated(value, to, 900L);
    }

    public void setValueAnimated(float to, long duration) {
        setValueAnimated(value, to, duration);
    }

    /** Callers on other threads have the animation run on the main looper. */
    public void setValueAnimated(float from, float to, long duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> setValueAnimated(from, to, duration));
            return;
        }
        stopSpinning();
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setValueInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** The text drawn in the middle of the ring. */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    /** Fills the bar over and over until another value is set or stopSpinning runs. */
    public void spin() {
        setValueAnimated(0f, maxValue, 900L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        spinning = true;
    }

    /** The length (degrees) of the bar that turns round while spinning. */
    public void setSpinningBarLength(float barLength) {
        spinningBarLength = barLength;
        invalidate();
    }

    /** Stops a running animation where it is. */
    public void stopSpinning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        spinning = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = rimPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint);
        if (spinning) {
            canvas.drawArc(bounds, -90f + 360f * value / maxValue, spinningBarLength, false, barPaint);
        } else {
            canvas.drawArc(bounds, -90f, 360f * value / maxValue, false, barPaint);
        }
        if (text != null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(bounds.height() / 4);
            canvas.drawText(text, bounds.centerX(), bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
