/*
 * Static factory that builds a DashboardPresenter from fourteen dependencies. These include
 * navigation, lifecycle binding, a main scheduler, authorization and connection checks, profile,
 * unit, patient-feature and document-language synchronizers, selected-unit loading and storage, a
 * summary view model, an examination-start presenter and a data cache. It keeps no state, and each
 * call creates a new presenter.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.examination.ExaminationStartPresenter;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageSynchronizer;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeaturesSynchronizer;
import eu.ixnerex.brasterandroid.profile.ProfileSynchronizer;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitLoader;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitsSynchronizer;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel;

import io.reactivex.Scheduler;

public final class DashboardFactory {

    public static DashboardPresenter create(
            DashboardNavigator navigator,
            LifecycleProvider<FragmentEvent> lifecycleProvider,
            Scheduler mainScheduler,
            AuthorizationChecker authorizationChecker,
            ProfileSynchronizer profileSynchronizer,
            SummaryViewModel summaryViewModel,
            InternetConnectionChecker connectionChecker,
            ExaminationStartPresenter examinationStartPresenter,
            SelectedUnitLoader selectedUnitLoader,
            SelectedUnitRepository selectedUnitRepository,
            UnitsSynchronizer unitsSynchronizer,
            PatientFeaturesSynchronizer patientFeaturesSynchronizer,
            DocumentLanguageSynchronizer documentLanguageSynchronizer,
            DataCache dataCache) {

        // Arguments are passed by position in the same order they arrive. Reordering parameters
        // here or in the constructor has to be done in both places, or two values could swap slots
        // wherever their types allow it.
        return new DashboardPresenter(
                navigator,
                lifecycleProvider,
                mainScheduler,
                authorizationChecker,
                profileSynchronizer,
                summaryViewModel,
                connectionChecker,
                examinationStartPresenter,
                selectedUnitLoader,
                selectedUnitRepository,
                unitsSynchronizer,
                patientFeaturesSynchronizer,
                documentLanguageSynchronizer,
                dataCache
        );
    }
}
