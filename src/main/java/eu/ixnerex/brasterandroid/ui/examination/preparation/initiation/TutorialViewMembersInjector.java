/*
 * Injects the pager adapter into a tutorial view by writing its field directly, skipping the
 * setter's null check.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import dagger.MembersInjector;

public final class TutorialViewMembersInjector {
    public static void injectTutorialPagerAdapter(InitiationTutorialView initiationTutorialView, TutorialPagerAdapter tutorialPagerAdapter) {
        initiationTutorialView.tutorialPagerAdapter = tutorialPagerAdapter;
    }
}
