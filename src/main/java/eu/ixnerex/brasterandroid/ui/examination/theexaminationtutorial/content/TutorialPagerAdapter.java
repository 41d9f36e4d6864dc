/*
 * Pager adapter for tutorial pages that delegates view creation to the shared TutorialViewCreator
 * through its superclass. It tags each created view with its page position and tells the creator
 * to stop video whenever any page is destroyed.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content;

import android.view.View;
import android.view.ViewGroup;

import eu.ixnerex.brasterandroid.ui.viewpager.ViewCreatorPagerAdapter;

public final class TutorialPagerAdapter extends ViewCreatorPagerAdapter<TutorialDefinition> {

    private final TutorialViewCreator viewCreator;

    @Override public View instantiateItem(ViewGroup container, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(container, "container");
        // The tag is the boxed Integer position, so code that looks up a page view by tag must use
        // an Integer, not a String.
        View view = super.instantiateItem(container, position);
        view.setTag(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(container, "container");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        super.destroyItem(container, position, item);
        // stopVideo runs after every destroyItem call, whichever page is removed, so the creator's
        // video is stopped even when the destroyed page is not the one that was playing.
        this.viewCreator.stopVideo();
    }

    public TutorialPagerAdapter(TutorialViewCreator viewCreator) {
        super(viewCreator);
        this.viewCreator = viewCreator;
    }
}
