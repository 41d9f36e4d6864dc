/*
 * Dagger factory that builds a new ExaminationNavigator from an activity provider and an
 * examination-flow provider. get() reads both providers on each call, while newInstance takes
 * values a caller already holds.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import android.app.Activity;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExaminationNavigatorFactory implements Factory<ExaminationNavigator> {
  private final Provider<Activity> activityProvider;
  private final Provider<ExaminationFlow> examinationFlowControllerProvider;

  public ExaminationNavigatorFactory(Provider<Activity> activityProvider, Provider<ExaminationFlow> examinationFlowControllerProvider) {
    this.activityProvider = activityProvider;
    this.examinationFlowControllerProvider = examinationFlowControllerProvider;
  }

  @Override
  public ExaminationNavigator get() {
    return newInstance(activityProvider.get(), examinationFlowControllerProvider.get());
  }

  public static ExaminationNavigatorFactory create(Provider<Activity> activityProvider, Provider<ExaminationFlow> examinationFlowControllerProvider) {
    return new ExaminationNavigatorFactory(activityProvider, examinationFlowControllerProvider);
  }

  /**
   * Builds the navigator straight from ready values; get() goes through here, so both paths
   * construct it the same way.
   */
  public static ExaminationNavigator newInstance(Activity activity,
      ExaminationFlow examinationFlowController) {
    return new ExaminationNavigator(activity, examinationFlowController);
  }
}
