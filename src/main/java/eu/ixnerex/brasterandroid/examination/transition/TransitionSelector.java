/*
 * Picks a Transition for an examination step from the step's graph state. It uses providers that
 * TransitionSelectorInjector writes into the protected fields, and each field stays null until its
 * provider is injected.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import javax.inject.Provider;

/**
 * This class is responsible for selecting a transition for the given step.
 */
public class TransitionSelector {
  protected Provider<EmptyTransition> emptyTransitionProvider;
  protected Provider<ExaminationTransition> afterTouchdownTransitionProvider;
  protected Provider<StandardTransition> standardTransitionProvider;

  /**
   * The step argument is ignored here, and the result matches the no-argument overload.
   */
  public Transition standardTransition(ExaminationProcessStep step) {
    return standardTransitionProvider.get();
  }

  /**
   * Only RELEASE gets the touchdown-aware transition. Unlike selectTransition, this method sends
   * FINISH and VERIFICATION_ERROR to the standard transition.
   */
  public Transition selectReleaseTransition(ExaminationProcessStep step) {
    switch (step.getGraphState()) {
      case RELEASE:
        return afterTouchdownTransitionProvider.get();
      default:
        return standardTransitionProvider.get();
    }
  }

  public Transition standardTransition() {
    return standardTransitionProvider.get();
  }

  /**
   * FINISH and VERIFICATION_ERROR map to the empty transition, RELEASE maps to the touchdown-aware
   * one, and every other graph state maps to the standard transition.
   */
  public Transition selectTransition(ExaminationProcessStep step) {
    switch (step.getGraphState()) {
      case FINISH:
      case VERIFICATION_ERROR:
        return emptyTransitionProvider.get();
      case RELEASE:
        return afterTouchdownTransitionProvider.get();
      default:
        return standardTransitionProvider.get();
    }
  }
}
