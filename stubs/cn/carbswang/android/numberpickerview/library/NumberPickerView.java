/*
 * Replacement for NumberPickerView (cn.carbswang.android.numberpickerview.library), which the
 * registry does not serve: a picker of a value from minValue to maxValue, shown as its displayed
 * string between its neighbours; a tap above or below the middle steps to the previous or next
 * value (wrapping if set) and tells the listeners. Only the members the app calls.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private Typeface normalTypeface = Typeface.DEFAULT;
    private Typeface selectedTypeface = Typeface.DEFAULT_BOLD;
    private OnValueChangeListener listener;
    private OnValueChangeListenerRelativeToRaw rawListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        // Attributes given in XML reach only the base View here; the library reads its own styled
        // attributes from them.
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.DKGRAY);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerRelativeToRaw {
        void onValueChangeRelativeToRaw(NumberPickerView picker, int oldPickedIndex, int newPickedIndex,
                                        String[] displayedValues);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    /** Sets the value without telling the listeners. */
    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
    }

    public Typeface getNormalTypeface() {
        return normalTypeface;
    }

    public void setNormalTypeface(Typeface typeface) {
        normalTypeface = typeface;
        invalidate();
    }

    public Typeface getSelectedTypeface() {
        return selectedTypeface;
    }

    public void setSelectedTypeface(Typeface typeface) {
        selectedTypeface = typeface;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setOnValueChangedListenerRelativeToRaw(OnValueChangeListenerRelativeToRaw listener) {
        rawListener = listener;
    }

    /** Moves to the value; tells the listeners when needRespond is set. */
    public void smoothScrollToValue(int toValue, boolean needRespond) {
        // The value changes at once and the listeners are called at once; the library animates the
        // scroll first.
        int old = value;
        setValue(toValue);
        if (needRespond) {
            respond(old, value);
        }
    }

    private void respond(int oldVal, int newVal) {
        if (listener != null) {
            listener.onValueChange(this, oldVal, newVal);
        }
        if (rawListener != null) {
            rawListener.onValueChangeRelativeToRaw(this, oldVal - minValue, newVal - minValue, displayedValues);
        }
    }

    private int step(int delta) {
        int next = value + delta;
        if (next < minValue) {
            return wrapSelectorWheel ? maxValue : minValue;
        }
        if (next > maxValue) {
            return wrapSelectorWheel ? minValue : maxValue;
        }
        return next;
    }

    private String label(int v) {
        int index = v - minValue;
        return displayedValues != null && index >= 0 && index < displayedValues.length
                ? displayedValues[index] : String.valueOf(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            // Only a tap is handled, one step per release; the library also follows drags and
            // flings across several values.
            smoothScrollToValue(step(event.getY() < getHeight() / 2f ? -1 : 1), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float row = getHeight() / 3f;
        float baseline = row / 2f - (paint.descent() + paint.ascent()) / 2f;
        paint.setTypeface(normalTypeface);
        // a neighbour only where there is one (not past the ends of an unwrapped wheel)
        if (step(-1) != value) canvas.drawText(label(step(-1)), x, baseline, paint);
        if (step(1) != value) canvas.drawText(label(step(1)), x, 2 * row + baseline, paint);
        paint.setTypeface(selectedTypeface);
        canvas.drawText(label(value), x, row + baseline, paint);
    }
}
