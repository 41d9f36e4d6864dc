/*
 * Dagger members injector that fills the service's four public fields from providers.
 * injectMembers takes one value from each provider on every call and assigns it through the
 * matching static method. The static methods can also set a single field without an injector
 * instance. The service's onCreate requests injection through the app component before it starts
 * its timer, which reads all four fields.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationNotification;

import javax.inject.Provider;

public final class AcclimatizationTimerService_MembersInjector implements MembersInjector<AcclimatizationTimerService> {
  private final Provider<AcclimatizationNotification> acclimatizationProgressNotificationProvider;

  private final Provider<ExaminerInteractor> examinerContextProvider;

  private final Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider;

  private final Provider<AcclimatizationTimerBus> acclimatizationTimerBusProvider;

  /**
   * Providers are stored rather than resolved, so each injectMembers call fetches new values from
   * them.
   */
  public AcclimatizationTimerService_MembersInjector(
      Provider<AcclimatizationNotification> acclimatizationProgressNotificationProvider,
      Provider<ExaminerInteractor> examinerContextProvider,
      Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider,
      Provider<AcclimatizationTimerBus> acclimatizationTimerBusProvider) {
    this.acclimatizationProgressNotificationProvider = acclimatizationProgressNotificationProvider;
    this.examinerContextProvider = examinerContextProvider;
    this.examinationIngredientsRepositoryProvider = examinationIngredientsRepositoryProvider;
    this.acclimatizationTimerBusProvider = acclimatizationTimerBusProvider;
  }

  /**
   * Nothing here checks for null. A provider returning null leaves that field null:
   * getAcclimatizationTimerBus then throws its uninitialized-property exception, and a null
   * repository or interactor fails when startTimer uses it.
   */
  @Override
  public void injectMembers(AcclimatizationTimerService instance) {
    injectAcclimatizationProgressNotification(instance, acclimatizationProgressNotificationProvider.get());
    injectExaminerContext(instance, examinerContextProvider.get());
    injectExaminationIngredientsRepository(instance, examinationIngredientsRepositoryProvider.get());
    injectAcclimatizationTimerBus(instance, acclimatizationTimerBusProvider.get());
  }

  /**
   * Each static setter writes one public field directly and is independent of the others, so
   * injection order does not matter.
   */
  public static void injectAcclimatizationProgressNotification(
      AcclimatizationTimerService instance,
      AcclimatizationNotification acclimatizationProgressNotification) {
    instance.acclimatizationProgressNotification = acclimatizationProgressNotification;
  }

  public static void injectExaminerContext(AcclimatizationTimerService instance,
      ExaminerInteractor examinerContext) {
    instance.examinerContext = examinerContext;
  }

  public static void injectExaminationIngredientsRepository(AcclimatizationTimerService instance,
      ExaminationIngredientsRepository examinationIngredientsRepository) {
    instance.examinationIngredientsRepository = examinationIngredientsRepository;
  }

  public static void injectAcclimatizationTimerBus(AcclimatizationTimerService instance,
      AcclimatizationTimerBus acclimatizationTimerBus) {
    instance.acclimatizationTimerBus = acclimatizationTimerBus;
  }
}
