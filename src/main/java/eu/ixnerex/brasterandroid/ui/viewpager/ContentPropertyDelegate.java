/*
 * Holds the pager adapter's content and calls notifyDataSetChanged after every assignment.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ContentPropertyDelegate extends ObservableProperty {
    final ViewCreatorPagerAdapter adapter;

    public ContentPropertyDelegate(Object initialValue, Object value, ViewCreatorPagerAdapter adapter) {
        // Only the second argument becomes the stored value; the first is not kept.
        super(value);
        this.adapter = adapter;
    }

    // Refreshes the pager whenever new content is set.
    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        this.adapter.notifyDataSetChanged();
    }
}
