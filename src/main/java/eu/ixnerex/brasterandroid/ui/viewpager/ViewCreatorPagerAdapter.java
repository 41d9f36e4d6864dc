/*
 * Pager adapter that builds each page by handing one item of its content list to a
 * PageViewCreator. The list sits in a ContentPropertyDelegate, so every setContent call notifies
 * the pager, and getCount and instantiateItem read the current list. Each page's view serves as
 * its own key: isViewFromObject checks it by equality, and destroyItem removes it from the
 * container.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.List;

public class ViewCreatorPagerAdapter<T> extends PagerAdapter {
    private final ReadWriteProperty contentDelegate;
    private final PageViewCreator<T> viewCreator;

    public ViewCreatorPagerAdapter(PageViewCreator<T> viewCreator) {
        this.viewCreator = viewCreator;
        List<? extends T> emptyContent = CollectionsKt.emptyList();
        // Starts with an empty list, so the count stays 0 until setContent is called.
        ReadWriteProperty contentPropertyDelegate = new ContentPropertyDelegate(emptyContent, emptyContent, this);
        this.contentDelegate = contentPropertyDelegate;
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        return view.equals(item);
    }

    @Override
    public int getCount() {
        return getContent().size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View createView = this.viewCreator.createView(getContent().get(position), container);
        container.addView(createView);
        return createView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        if (item instanceof View) {
            container.removeView((View) item);
            return;
        }
        // Any key that is not a View is rejected, because instantiateItem only ever returns views.
        throw new IllegalArgumentException("Item is not a view!");
    }

    public final void setContent(List<? extends T> list) {
        this.contentDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final List<T> getContent() {
        return (List) this.contentDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Property metadata for content, passed as the property argument on every read and write of
     * the delegate.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ViewCreatorPagerAdapter.class), "content", "getContent()Ljava/util/List;"))
    };
}
