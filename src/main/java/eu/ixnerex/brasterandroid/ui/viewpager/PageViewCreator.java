/*
 * Builds the view for one pager page from an item, inside the given container.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageViewCreator<T> {
    public PageViewCreator(Context context) {
    }

    public abstract View createView(T item, ViewGroup container);
}
