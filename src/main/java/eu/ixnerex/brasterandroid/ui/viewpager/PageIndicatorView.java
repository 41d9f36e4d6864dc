/*
 * Row of page-indicator dots for a pager, one dot per page, with the current page's dot marked
 * selected. setNumberOfIndicators grows or shrinks the row to a target count and selects a
 * starting page. setSelectedPage then moves the selection by clearing the old dot and setting the
 * new one, and keeps selectedPage in step.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import eu.ixnerex.brasterandroid.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private int selectedPage;
    /**
     * Left margin in pixels for every dot, with the dimension truncated to an int.
     */
    private final int dotMargin;

    private List<View> indicators;

    public PageIndicatorView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PageIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PageIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.indicators = new ArrayList<>();
        this.dotMargin = (int) getResources().getDimension(R.dimen.page_indicator_dot_margin);
    }

    private void addIndicators(int count) {
        for (int i = 1; i <= count; i++) {
            Context context = getContext();
            PageIndicatorDotView indicator = new PageIndicatorDotView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // Every new dot, the first included, gets the same left margin, and both of its sizes
            // wrap the content.
            layoutParams.leftMargin = this.dotMargin;
            this.indicators.add(indicator);
            addView(indicator, layoutParams);
        }
    }

    public final int getNumberOfIndicators() {
        return this.indicators.size();
    }

    private void removeIndicators(int count) {
        int size = this.indicators.size() - count;
        // Walks from the last dot down to index size minus count and removes each dot from both
        // the layout and the list; with 5 dots and count 2, it removes indexes 4 and 3.
        for (int index = CollectionsKt.getLastIndex(this.indicators); index >= size; index--) {
            removeView(this.indicators.get(index));
            this.indicators.remove(index);
        }
    }

    public final void setNumberOfIndicators(int count, int selectedPage) {
        if (this.indicators.size() < count) {
            addIndicators(count - this.indicators.size());
        } else {
            // Equal counts land here and remove nothing.
            removeIndicators(this.indicators.size() - count);
        }
        // selectedPage must be below the new count, or the list lookup throws.
        this.indicators.get(selectedPage).setSelected(true);
        this.selectedPage = selectedPage;
    }

    public final void setSelectedPage(int page) {
        int size = this.indicators.size() - 1;
        // Valid pages run from 0 to count minus 1; with 3 dots, page 3 or page -1 throws.
        if (page < 0 || size < page) {
            throw new IllegalArgumentException();
        }
        int i = this.selectedPage;
        // Selecting the page that is already selected changes nothing.
        if (page != i) {
            this.indicators.get(i).setSelected(false);
            this.indicators.get(page).setSelected(true);
            this.selectedPage = page;
        }
    }

    public PageIndicatorView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with
        // 0; the one-argument constructor passes 6 for both, and the two-argument one passes 4.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
