/*
 * Dagger factory that builds a SummaryViewModel and then sets its examinerContext from the
 * provider. get assigns the field after the constructor has run, so the provider's instance is the
 * one the view model keeps. create only wraps the provider, and newInstance only calls the
 * constructor.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import javax.inject.Provider;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

public final class SummaryViewModelFactory implements Factory<SummaryViewModel> {
    private final Provider<ExaminerInteractor> examinerContextProvider;

    @Override
    public SummaryViewModel get() {
        SummaryViewModel viewModel = newInstance();
        SummaryViewModelInjector.injectExaminerContext(viewModel, this.examinerContextProvider.get());
        return viewModel;
    }

    public static SummaryViewModelFactory create(Provider<ExaminerInteractor> provider) {
        return new SummaryViewModelFactory(provider);
    }

    public static SummaryViewModel newInstance() {
        return new SummaryViewModel();
    }

    public SummaryViewModelFactory(Provider<ExaminerInteractor> examinerContextProvider) {
        this.examinerContextProvider = examinerContextProvider;
    }
}
