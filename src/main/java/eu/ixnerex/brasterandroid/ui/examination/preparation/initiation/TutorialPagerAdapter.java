/*
 * Pager adapter over tutorial definitions whose page views come from the given
 * TutorialViewCreator; pages arrive later through setContent.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import eu.ixnerex.brasterandroid.ui.viewpager.ViewCreatorPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPagerAdapter extends ViewCreatorPagerAdapter<TutorialDefinition> {
    public TutorialPagerAdapter(TutorialViewCreator tutorialViewCreator) {
        super(tutorialViewCreator);
        Intrinsics.checkParameterIsNotNull(tutorialViewCreator, "viewCreator");
    }
}
