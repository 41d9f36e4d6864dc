/*
 * Member-injection helpers that each assign one of TransitionSelector's provider fields. Each
 * helper must run before a selector method uses that provider, or get() is called on null.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import javax.inject.Provider;

public final class TransitionSelectorInjector {
  public static void injectAfterTouchdownTransitionProvider(TransitionSelector instance,
    Provider<ExaminationTransition> afterTouchdownTransitionProvider) {
    instance.afterTouchdownTransitionProvider = afterTouchdownTransitionProvider;
  }

  public static void injectEmptyTransitionProvider(TransitionSelector instance,
    Provider<EmptyTransition> emptyTransitionProvider) {
    instance.emptyTransitionProvider = emptyTransitionProvider;
  }

  public static void injectStandardTransitionProvider(TransitionSelector instance,
    Provider<StandardTransition> standardTransitionProvider) {
    instance.standardTransitionProvider = standardTransitionProvider;
  }
}
