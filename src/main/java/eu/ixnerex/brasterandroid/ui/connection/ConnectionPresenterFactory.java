/*
 * Builds a ConnectionPresenter in one static call, handing each of its twenty-one arguments
 * straight to the constructor in the same order. It keeps no state and checks nothing, so a null
 * argument reaches the presenter unchanged.
 */
package eu.ixnerex.brasterandroid.ui.connection;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;
import eu.ixnerex.brasterandroid.connection.state.ConnectionStateMachine;
import eu.ixnerex.brasterandroid.usb.UsbHostCheck;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.location.LocationStateSource;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.ui.store.AppStoreOpener;
import eu.ixnerex.brasterandroid.r.wifi.WifiWatchdogChecker;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

public final class ConnectionPresenterFactory {
    /**
     * The two Scheduler parameters share a type, so swapping the worker and main-thread schedulers
     * at a call site still compiles; keep the worker one first. viewActionRelay is an RxLifecycle
     * LifecycleProvider of ActivityEvent, the type that lets Rx streams be bound to activity
     * lifecycle events. Adding a presenter dependency means adding a parameter here and passing it
     * at the matching constructor position.
     */
    public static ConnectionPresenter newInstance(com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> viewActionRelay, ExaminationFlow examinationFlow, ConnectionNavigator connectionNavigator, AppStoreOpener appStoreOpener, ExaminationIngredientsRepository examinationIngredientsRepository, Scheduler workThreadScheduler, Scheduler mainThreadScheduler, SessionCleaner sessionCleaner, WifiWatchdogChecker wifiWatchdogChecker, LocationStateSource locationStateSource, ExaminerInteractor examinerInteractor, DeviceCredentialsStore deviceCredentialsStore, SelectedIxnerexRepository selectedIxnerexRepository, DeviceController deviceController, AnalyticsTracker analyticsTracker, ExaminationDeviceManager examinationDeviceManager, ConnectionStateMachine connectionStateMachine, DeviceRegistrationInteractor deviceRegistrationInteractor, InternetConnectionChecker internetConnectionChecker, UsbHostCheck usbHostCheck, AppSettings appSettings) {
        return new ConnectionPresenter(viewActionRelay, examinationFlow, connectionNavigator, appStoreOpener, examinationIngredientsRepository, workThreadScheduler, mainThreadScheduler, sessionCleaner, wifiWatchdogChecker, locationStateSource, examinerInteractor, deviceCredentialsStore, selectedIxnerexRepository, deviceController, analyticsTracker, examinationDeviceManager, connectionStateMachine, deviceRegistrationInteractor, internetConnectionChecker, usbHostCheck, appSettings);
    }
}
