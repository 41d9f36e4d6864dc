/*
 * A pager adapter that hands page view creation to the base ViewCreatorPagerAdapter with a
 * TutorialViewCreator. It tags each created view with its page position and releases the creator
 * once the container has no pages left.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial;

import android.view.View;
import android.view.ViewGroup;

import eu.ixnerex.brasterandroid.ui.viewpager.ViewCreatorPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPagerAdapter extends ViewCreatorPagerAdapter<SelectMatrixTutorialDefinition> {
    private final TutorialViewCreator viewCreator;

    public TutorialPagerAdapter(TutorialViewCreator viewCreator) {
        super(viewCreator);
        this.viewCreator = viewCreator;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        View view = super.instantiateItem(container, position);

        // Stores the position as an Integer tag, so the view can later be matched to its page
        // index, for example 2 for the third page.
        view.setTag(Integer.valueOf(position));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.destroyItem(container, position, item);
        // Runs after the base adapter has removed the item, so the view creator is released only
        // once no page remains in the pager.
        if (container.getChildCount() == 0) {
            this.viewCreator.release();
        }
    }
}
