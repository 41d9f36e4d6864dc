/*
 * Sets a SelectMatrixTutorialView's public tutorialPagerAdapter field directly, skipping the null
 * check in setTutorialPagerAdapter, so a null argument is stored as is.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.TutorialPagerAdapter;

public final class SelectMatrixTutorialViewInjector {
  public static void injectTutorialPagerAdapter(SelectMatrixTutorialView instance,
      TutorialPagerAdapter tutorialPagerAdapter) {
    instance.tutorialPagerAdapter = tutorialPagerAdapter;
  }
}
