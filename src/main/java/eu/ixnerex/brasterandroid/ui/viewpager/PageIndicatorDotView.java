/*
 * Single page-indicator dot whose background is the page_indicator_dot drawable. Its measurement
 * passes one and the same spec to the base View for both width and height.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import android.content.Context;
import android.view.View;

import eu.ixnerex.brasterandroid.R;

public final class PageIndicatorDotView extends View {
    public PageIndicatorDotView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.page_indicator_dot);
    }

    // Keeps the dot square by measuring with the smaller of both specs.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthMeasureSpec < heightMeasureSpec) { heightMeasureSpec = widthMeasureSpec; }
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
