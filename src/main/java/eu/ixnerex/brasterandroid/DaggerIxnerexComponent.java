/*
 * Builds the application's object graph once, at construction, as provider fields that six
 * initialize methods fill in a fixed order. Nothing is created at that point. A lambda provider
 * reads other fields only when its get() runs, while a factory create call receives the provider
 * objects present at that moment, so any provider passed that way must be assigned earlier.
 * Providers wrapped by single hold one instance for the component's life. That instance is shared
 * by every inject method and by the per-activity and per-fragment injectors, which build screen
 * objects fresh on every call.
 */
package eu.ixnerex.brasterandroid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;

import com.facebook.crypto.Conceal;
import com.facebook.crypto.Crypto;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.DoubleCheck;

import eu.ixnerex.brasterandroid.agreement.AgreementChecker;
import eu.ixnerex.brasterandroid.agreement.AuthorityBitSetDecoder;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.agreement.AuthorizationCheckerInjector;
import eu.ixnerex.brasterandroid.agreement.CredentialsListProvider;
import eu.ixnerex.brasterandroid.agreement.DatabasePassphraseStorage;
import eu.ixnerex.brasterandroid.agreement.HardLogoutGuard;
import eu.ixnerex.brasterandroid.agreement.LoginManager;
import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.agreement.ServerTimeSynchronizer;
import eu.ixnerex.brasterandroid.agreement.UnlockCoordinator;
import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.auth.CredentialsStore;
import eu.ixnerex.brasterandroid.auth.CredentialsStoreProvider;
import eu.ixnerex.brasterandroid.auth.PasswordStorage;
import eu.ixnerex.brasterandroid.auth.RefreshTokenStoreImpl;
import eu.ixnerex.brasterandroid.blackframe.BlackFrameChecker;
import eu.ixnerex.brasterandroid.cameraconfig.CameraConfigSynchronizer;
import eu.ixnerex.brasterandroid.configuration.ConfigurationStoreImpl;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStoreImpl;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.crypto.AlternatePasswordKeyChain;
import eu.ixnerex.brasterandroid.crypto.DataSourceFactory;
import eu.ixnerex.brasterandroid.crypto.DatabaseKeyManager;
import eu.ixnerex.brasterandroid.crypto.EncryptedDataStore;
import eu.ixnerex.brasterandroid.crypto.PasswordKeyChain;
import eu.ixnerex.brasterandroid.crypto.Sha256Hasher;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;
import eu.ixnerex.brasterandroid.devicetoken.repository.ExaminationTokenGateway;
import eu.ixnerex.brasterandroid.devicetoken.store.DeviceTokenRepositoryImpl;
import eu.ixnerex.brasterandroid.di.ActivityInjector;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.di.AppModule;
import eu.ixnerex.brasterandroid.di.ApplicationFactory;
import eu.ixnerex.brasterandroid.di.CacheDirectoryFactory;
import eu.ixnerex.brasterandroid.di.ConnectivityManagerFactory;
import eu.ixnerex.brasterandroid.di.ContextFactory;
import eu.ixnerex.brasterandroid.di.CryptoFactory;
import eu.ixnerex.brasterandroid.di.CryptoModule;
import eu.ixnerex.brasterandroid.di.CryptoModule2;
import eu.ixnerex.brasterandroid.di.EntityStoreFactory;
import eu.ixnerex.brasterandroid.di.EventTrackerFactory;
import eu.ixnerex.brasterandroid.di.FirebaseAnalyticsFactory;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.di.GsonModule;
import eu.ixnerex.brasterandroid.di.LibraryModule;
import eu.ixnerex.brasterandroid.di.LocalRepositoryFactory;
import eu.ixnerex.brasterandroid.di.ModuleProvisionFactory;
import eu.ixnerex.brasterandroid.di.PrimaryServiceFactory;
import eu.ixnerex.brasterandroid.di.ProvideActivityFactory;
import eu.ixnerex.brasterandroid.di.ProvideActivityFactoryS;
import eu.ixnerex.brasterandroid.di.ProvideAdapterFactory;
import eu.ixnerex.brasterandroid.di.ProvideConcealFactory;
import eu.ixnerex.brasterandroid.di.ProvideEnabledFactory;
import eu.ixnerex.brasterandroid.di.ProvideFileFactory;
import eu.ixnerex.brasterandroid.di.ProvideGsonFactory;
import eu.ixnerex.brasterandroid.di.ProvideHelperFactory;
import eu.ixnerex.brasterandroid.di.ProvideHelperFactoryU;
import eu.ixnerex.brasterandroid.di.ProvideLayoutInflaterFactory;
import eu.ixnerex.brasterandroid.di.ProvideLibraryFactory;
import eu.ixnerex.brasterandroid.di.ProvideLifecycleFactory;
import eu.ixnerex.brasterandroid.di.ProvideLifecycleFactoryT;
import eu.ixnerex.brasterandroid.di.ProvidePreferencesFactory;
import eu.ixnerex.brasterandroid.di.ProvideResourcesFactory;
import eu.ixnerex.brasterandroid.di.ProvideSecureRandomFactory;
import eu.ixnerex.brasterandroid.di.ProvideSettingsFactory;
import eu.ixnerex.brasterandroid.di.ProvideUsbManagerFactory;
import eu.ixnerex.brasterandroid.di.ProvideWifiManagerFactory;
import eu.ixnerex.brasterandroid.di.ReactiveStoreFactory;
import eu.ixnerex.brasterandroid.di.ReactiveStoreModule;
import eu.ixnerex.brasterandroid.di.RequeryStoreFactory;
import eu.ixnerex.brasterandroid.di.SchedulerModule;
import eu.ixnerex.brasterandroid.di.SecondaryServiceFactory;
import eu.ixnerex.brasterandroid.di.SecureCryptoFactory;
import eu.ixnerex.brasterandroid.di.SessionStoreFactory;
import eu.ixnerex.brasterandroid.di.UiInjector;
import eu.ixnerex.brasterandroid.di.ValidatorModule;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerBus;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerService;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerService_MembersInjector;
import eu.ixnerex.brasterandroid.domain.forceupdate.ForceUpdateChecker;
import eu.ixnerex.brasterandroid.domain.forceupdate.ForceUpdateCheckerImpl;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationProgress;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationFlowNavigator;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.ScreenNavigator;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestionsHolder;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepositoryImpl;
import eu.ixnerex.brasterandroid.examination2.DataStoreExaminationPackageRepository;
import eu.ixnerex.brasterandroid.examination2.LastActionTimeStore;
import eu.ixnerex.brasterandroid.examination2.PreferenceStorage;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.features.units.unitnames.DataStoreUnitNamesRepository;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitsSynchronizer;
import eu.ixnerex.brasterandroid.injection.provider.ConnectionFactory;
import eu.ixnerex.brasterandroid.injection.provider.DeviceModule;
import eu.ixnerex.brasterandroid.injection.provider.DeviceTweaksFactory;
import eu.ixnerex.brasterandroid.lasttoken.DataStoreLastTokenGateway;
import eu.ixnerex.brasterandroid.logout.LogoutLifecycleCallbacks;
import eu.ixnerex.brasterandroid.logout.LogoutTimer;
import eu.ixnerex.brasterandroid.logout2.LogoutAuthenticator;
import eu.ixnerex.brasterandroid.logout2.LogoutController;
import eu.ixnerex.brasterandroid.model.AuthService;
import eu.ixnerex.brasterandroid.model.LogSender;
import eu.ixnerex.brasterandroid.model.ServiceModule;
import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;
import eu.ixnerex.brasterandroid.model.connection.QConnectionManager;
import eu.ixnerex.brasterandroid.network.NetworkModule;
import eu.ixnerex.brasterandroid.network.PassthroughInterceptor;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.network.environment.Environment;
import eu.ixnerex.brasterandroid.network.environment.EnvironmentFactory;
import eu.ixnerex.brasterandroid.network.environment.EnvironmentHolder;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import eu.ixnerex.brasterandroid.network.interceptor.BasicAuthInterceptor;
import eu.ixnerex.brasterandroid.network.interceptor.RefreshTokenInterceptor;
import eu.ixnerex.brasterandroid.network.interceptor.TokenInterceptor;
import eu.ixnerex.brasterandroid.network.interceptor.TokenInterceptor_MembersInjector;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.network.localserver.LocalServerInterceptor;
import eu.ixnerex.brasterandroid.network.localserver.LocalServerInterceptor_MembersInjector;
import eu.ixnerex.brasterandroid.network2.IxnerexConnectionChecker;
import eu.ixnerex.brasterandroid.network2.NetworkProvider;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeatureRepositoryImpl;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeaturesSynchronizer;
import eu.ixnerex.brasterandroid.profile.ProfileSynchronizer;
import eu.ixnerex.brasterandroid.profile.UserProfileRepositoryImpl;
import eu.ixnerex.brasterandroid.profile.selectedbraster.AutoSelectSsidUseCase;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepositoryImpl;
import eu.ixnerex.brasterandroid.push_notifications.PushMessageResolver;
import eu.ixnerex.brasterandroid.push_notifications.PushNotificationMessageService;
import eu.ixnerex.brasterandroid.push_notifications.PushNotificationMessageService_MembersInjector;
import eu.ixnerex.brasterandroid.push_notifications.PushRegistrar;
import eu.ixnerex.brasterandroid.push_notifications.PushTokenStorage;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitLoader;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepositoryImpl;
import eu.ixnerex.brasterandroid.service.ApplicationMetadata;
import eu.ixnerex.brasterandroid.service.ApplicationVersionProvider;
import eu.ixnerex.brasterandroid.session.LogoutService;
import eu.ixnerex.brasterandroid.session.LogoutServiceInjector;
import eu.ixnerex.brasterandroid.session.RestoreService;
import eu.ixnerex.brasterandroid.session.RestoreServiceInjector;
import eu.ixnerex.brasterandroid.session.SessionSignal;
import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.session2.FlagHolder;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitServiceImpl;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageRepositoryImpl;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageSynchronizer;
import eu.ixnerex.brasterandroid.session2.examiner.productline.ProductLineMapper;
import eu.ixnerex.brasterandroid.session2.localserver.LocalServerUrlStore;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationStore;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationUpdater;
import eu.ixnerex.brasterandroid.ui.DatePicker;
import eu.ixnerex.brasterandroid.ui.base2.BaseActivityInjector;
import eu.ixnerex.brasterandroid.ui.base2.BaseFragmentInjector;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenterMembersInjector;
import eu.ixnerex.brasterandroid.ui.mobiledata.MobileDataDialogs;
import eu.ixnerex.brasterandroid.ui.mobiledata.MobileDataDialogsInjector;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivityInjector;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardDrawerFragmentInjector;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardPresenter2;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardPresenterFactory;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardView;
import eu.ixnerex.brasterandroid.ui.dashboard.LinkLauncher;
import eu.ixnerex.brasterandroid.ui.dashboard.MainPresenter;
import eu.ixnerex.brasterandroid.ui.dashboard.WebPageNavigator;
import eu.ixnerex.brasterandroid.ui.dashboard.licenses.LicenseRegistry;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModelInjector;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.FeaturesDialog;
import eu.ixnerex.brasterandroid.ui.dialog.UnitListDialog;
import eu.ixnerex.brasterandroid.ui.dialog.UnitListDialogInjector;
import eu.ixnerex.brasterandroid.ui.units.UnitAdapter;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationNotification;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.BreastSizePickerView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DataEntryQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DatePickerQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.LanguageQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.InitiationTutorialView;
import eu.ixnerex.brasterandroid.ui.login.CredentialsAdapter;
import eu.ixnerex.brasterandroid.ui.login.DashboardNavigator;
import eu.ixnerex.brasterandroid.ui.login.LoginFormController;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;
import eu.ixnerex.brasterandroid.ui.login.LoginPresenter;
import eu.ixnerex.brasterandroid.ui.login.NotificationBar;
import eu.ixnerex.brasterandroid.ui.login.ObservableStatus;
import eu.ixnerex.brasterandroid.ui.login.ScreenDependenciesInjector;
import eu.ixnerex.brasterandroid.ui.login.ScreenModelInjector;
import eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingNotification;
import eu.ixnerex.brasterandroid.ui.store.AppStoreOpener;
import eu.ixnerex.brasterandroid.unitauthorities.RoleAccessChecker;
import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthoritiesRepositoryImpl;
import eu.ixnerex.brasterandroid.util.log.LogSaver;
import eu.ixnerex.brasterandroid.util.log.LogSaverService;
import eu.ixnerex.brasterandroid.util.log.LogSaverService_MembersInjector;
import eu.ixnerex.brasterandroid.util.log.LogWriterThread;
import eu.ixnerex.brasterandroid.validation3.RequiredDataValidator;
import eu.ixnerex.brasterandroid.examination.DialogPresenter;
import eu.ixnerex.brasterandroid.examination.ExaminationController;
import eu.ixnerex.brasterandroid.examination.ExaminationStartPresenter;
import eu.ixnerex.brasterandroid.restore.RestoreController;
import eu.ixnerex.brasterandroid.agreement.ResetPasswordRepository;
import eu.ixnerex.brasterandroid.manual.download.ManualDownloader;
import eu.ixnerex.brasterandroid.manual.download.ManualStorage;
import eu.ixnerex.brasterandroid.service.StorageInfo;
import eu.ixnerex.brasterandroid.ui.examination.navigation.ExaminationNavigator;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardFactory;
import eu.ixnerex.brasterandroid.ui.dashboard.certificates.CertificateAdapter;
import eu.ixnerex.brasterandroid.ui.dashboard.certificates.CertificatesFragmentInjector;
import eu.ixnerex.brasterandroid.ui.dashboard.manual.ManualFragmentInjector;
import eu.ixnerex.brasterandroid.ui.dashboard.manual.ManualPresenterFactory;
import eu.ixnerex.brasterandroid.ui.dashboard.settings.SettingsFragmentInjector;
import eu.ixnerex.brasterandroid.ui.dashboard.settings.SettingsPresenter;
import eu.ixnerex.brasterandroid.ui.profile.ProfileInjector;
import eu.ixnerex.brasterandroid.ui.profile.ProfilePresenterFactory;
import eu.ixnerex.brasterandroid.validation2.BatteryValidator;
import eu.ixnerex.brasterandroid.validation2.BreastSizeValidator;
import eu.ixnerex.brasterandroid.validation2.CreditsValidator;
import eu.ixnerex.brasterandroid.validation2.ExaminationValidator;
import eu.ixnerex.brasterandroid.validation2.MatricesExpiryValidator;
import eu.ixnerex.brasterandroid.validation2.MemoryValidator;
import eu.ixnerex.brasterandroid.validation2.SelectedIxnerexValidator;
import eu.ixnerex.brasterandroid.validation2.UnsentExaminationValidator;
import eu.ixnerex.brasterandroid.validation2.ValidationErrorMapper;
import eu.ixnerex.brasterandroid.wifi.binding.NetworkBinder;
import eu.ixnerex.core.Clock;
import eu.ixnerex.core.SystemClock2;
import eu.ixnerex.device.DeviceConfig;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.image.model.ImageCreator;
import eu.ixnerex.image.model.ImageFileWriter;
import eu.ixnerex.log.LogBus;
import eu.ixnerex.log.LogTree;
import eu.ixnerex.log.LogTreeProvider;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.brasterandroid.data.model.TouchdownFirstFrameCheckerFactory;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollectorFactory;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateControllerProvider;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateProvider;
import eu.ixnerex.brasterandroid.examination.ExaminationMetadataProviderFactory;
import eu.ixnerex.brasterandroid.examination.flow.ExaminationFlowFactory;
import eu.ixnerex.brasterandroid.examination.matrix.MatrixCorrectnessCheckerFactory;
import eu.ixnerex.brasterandroid.examination.matrix.MatrixCorrectnessValidatorFactory;
import eu.ixnerex.brasterandroid.examination.process.TouchdownQueueFactory;
import eu.ixnerex.brasterandroid.examination.step.ExaminationVerificationStepFactory;
import eu.ixnerex.brasterandroid.examination.step.ReleaseStepHandlerFactory;
import eu.ixnerex.brasterandroid.examination.step.StepHandlerResolver;
import eu.ixnerex.brasterandroid.examination.step.StepHandlerResolverFactory;
import eu.ixnerex.brasterandroid.examination.transition.EmptyTransitionFactory;
import eu.ixnerex.brasterandroid.examination.transition.ExaminationTransitionFactory;
import eu.ixnerex.brasterandroid.examination.transition.StandardTransitionFactory;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelector;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelectorInjector;
import eu.ixnerex.brasterandroid.examination.verification.ExaminationPackageWriterFactory;
import eu.ixnerex.brasterandroid.examination.verification.flow.selector.PrepareTransitionFactory;
import eu.ixnerex.brasterandroid.examination.verification.flow.selector.StepTransitionSelector;
import eu.ixnerex.brasterandroid.examination.verification.flow.selector.StepTransitionSelectorFactory;
import eu.ixnerex.brasterandroid.examination.verification.flow.selector.VerificationTransitionFactory;
import eu.ixnerex.brasterandroid.main.examination.flow.step.CaptureStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.CaptureStepFactory;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ImmediateStepFactory;
import eu.ixnerex.brasterandroid.main.examination.flow.step.TouchdownStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.TouchdownStepFactory;
import eu.ixnerex.brasterandroid.matrix.AttachedMatrixHelper;
import eu.ixnerex.brasterandroid.matrix.MatrixDetector;
import eu.ixnerex.brasterandroid.matrix.MatrixVerificationSourceImpl;
import eu.ixnerex.brasterandroid.matrix.invalidation.CollectTouchdownStepFactory;
import eu.ixnerex.brasterandroid.matrix.invalidation.ExaminationSessionFactory;
import eu.ixnerex.brasterandroid.matrix.invalidation.ExaminationStepHandlerRouter;
import eu.ixnerex.brasterandroid.matrix.invalidation.MatrixInvalidationHandlerFactory;
import eu.ixnerex.brasterandroid.matrix.invalidation.MatrixSelectionFoilStepHandlerFactory;
import eu.ixnerex.brasterandroid.matrix.invalidation.ResetMatrixStepFactory;
import eu.ixnerex.brasterandroid.matrix.selection.TouchdownMatrixSelectionInteractorFactory;
import eu.ixnerex.brasterandroid.matrix.transition.ChangeMatrixStateHandlerFactory;
import eu.ixnerex.brasterandroid.matrix.transition.CleanMatrixStateHandlerFactory;
import eu.ixnerex.brasterandroid.matrix.transition.MatrixTransitionRouter;
import eu.ixnerex.brasterandroid.matrix.transition.MatrixTransitionRouterFactory;
import eu.ixnerex.brasterandroid.matrix.transition.TouchdownRestoreProcessFactory;
import eu.ixnerex.brasterandroid.presets.DefaultPresetProvider;
import eu.ixnerex.brasterandroid.processing.FoilProcessingControllerProvider;
import eu.ixnerex.brasterandroid.processing.LibraryFoilProcessProvider;
import eu.ixnerex.brasterandroid.processing.foil.FoilProcessProvider;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoilProvider;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;
import eu.ixnerex.brasterandroid.touchdown.impl.TouchdownLayoutProviderFactory;
import eu.ixnerex.brasterandroid.ui.examination.flow.PresenterMembersInjector;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.CheckFailOverlayFactory;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.DirtLevelScreensFactory;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.MatrixChangeScreensFactory;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivityInjector;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixBase;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixFlow;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixPresenterFactory;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.TutorialPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewInflaterFactory;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenterFactory;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.OverlayViewAnimationController;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.OverlayViewAnimationControllerFactory;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.TutorialPagesProvider;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier.MatrixVerifierController;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier.VerifierViewFactory;
import eu.ixnerex.brasterandroid.ui.examination.theexamination.ExaminationActivityInjector;
import eu.ixnerex.brasterandroid.ui.examination.theexamination.ExaminationNavigatorFactory;
import eu.ixnerex.brasterandroid.ui.examination.theexamination.ExaminationPresenterFactory;
import eu.ixnerex.brasterandroid.ui.infopanel.BreastInfoPanel;
import eu.ixnerex.brasterandroid.ui.messages.progress.BreastVideoOverlay;
import eu.ixnerex.brasterandroid.ui.thermogram.ThermogramController;
import eu.ixnerex.image.model.ImageReader;

import io.reactivex.Scheduler;
import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import java.io.File;
import java.security.SecureRandom;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The application's object graph, written by hand in the form Dagger generates: the modules the
 * application hands to the builder and the ones the graph makes itself, one provider per binding
 * (DoubleCheck where the app shares one instance), the existing *Factory classes for the module
 * bindings and the *Injector classes for the members. Activity and fragment graphs are the two
 * subcomponents, made per screen with its module.
 */
public final class DaggerIxnerexComponent implements AppComponent {
    /**
     * Modules handed in through the Builder; build() has already rejected a missing required one
     * and filled in the optional ones.
     */
    private final EnvironmentHolder environmentHolder;
    private final ReactiveStoreModule reactiveStoreModule;
    private final CryptoModule2 cryptoModule2;
    private final LibraryModule libraryModule;
    private final AppModule appModule;
    private final ValidatorModule validatorModule;
    /**
     * Modules that have no Builder setter; the component creates these together with itself.
     */
    private final SchedulerModule schedulerModule = new SchedulerModule();
    private final CryptoModule cryptoModule = new CryptoModule();
    private final GsonModule gsonModule = new GsonModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final ServiceModule serviceModule = new ServiceModule();
    private final DeviceModule deviceModule = new DeviceModule();

    // Android and settings
    private Provider<Application> applicationProvider;
    /**
     * Not final, because the initialize methods assign them after the constructor body has begun;
     * a read before its initialize method has run sees null.
     */
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<LayoutInflater> layoutInflaterProvider;
    private Provider<WifiManager> wifiManagerProvider;
    private Provider<UsbManager> usbManagerProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private Provider<File> filesDirProvider;
    private Provider<File> externalFilesDirProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<LogoutTimer> logoutTimerProvider;
    private Provider<Boolean> debugModeProvider;
    private Provider<Clock> clockProvider;
    private Provider<Scheduler> computationSchedulerProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<Scheduler> mainThreadSchedulerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<Sha256Hasher> sha256HasherProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<ApplicationVersionProvider> applicationVersionProvider;
    private Provider<CredentialsListProvider> credentialsListProvider;

    // Crypto and storage
    private Provider<Conceal> concealProvider;
    private Provider<SecureRandom> secureRandomProvider;
    private Provider<AlternatePasswordKeyChain> alternatePasswordKeyChainProvider;
    private Provider<PasswordKeyChain> passwordKeyChainProvider;
    private Provider<Crypto> cryptoProvider;
    private Provider<Crypto> databaseCryptoProvider;
    private Provider<Crypto> cipherProvider;
    private Provider<DataSourceFactory> dataSourceFactoryProvider;
    private Provider<EncryptedDataStore> encryptedDataStoreProvider;
    private Provider<BlockingEntityStore<Persistable>> blockingStoreProvider;
    private Provider<ReactiveEntityStore<Persistable>> reactiveStoreProvider;
    private Provider<DatabasePassphraseStorage> databasePassphraseStorageProvider;
    private Provider<DatabaseKeyManager> databaseKeyManagerProvider;
    private Provider<LastActionTimeStore> lastActionTimeStoreProvider;
    private Provider<PreferenceStorage> preferenceStorageProvider;

    // Repositories
    private Provider<CredentialsStore> credentialsStoreProvider;
    private Provider<AuthorizationChecker> authorizationCheckerProvider;
    private Provider<SessionSignal> sessionSignalProvider;
    private Provider<RecentLoginRepository> recentLoginRepositoryProvider;
    private Provider<PasswordStorage> passwordStorageProvider;
    private Provider<RefreshTokenStoreImpl> refreshTokenStoreProvider;
    private Provider<UserUnitAuthoritiesRepositoryImpl> userUnitAuthoritiesRepositoryProvider;
    private Provider<UserProfileRepositoryImpl> userProfileRepositoryProvider;
    private Provider<DataStoreUnitNamesRepository> unitNamesRepositoryProvider;
    private Provider<PatientFeatureRepositoryImpl> patientFeatureRepositoryProvider;
    private Provider<ConfigurationStoreImpl> configurationStoreProvider;
    private Provider<DocumentLanguageRepositoryImpl> documentLanguageRepositoryProvider;
    private Provider<SelectedUnitRepositoryImpl> selectedUnitRepositoryProvider;
    private Provider<SelectedIxnerexRepositoryImpl> selectedIxnerexRepositoryProvider;
    private Provider<DeviceCredentialsStoreImpl> deviceCredentialsStoreProvider;
    private Provider<DeviceTokenRepositoryImpl> deviceTokenRepositoryProvider;
    private Provider<DataStoreLastTokenGateway> lastTokenGatewayProvider;
    private Provider<UnsentExaminationStore> unsentExaminationStoreProvider;
    private Provider<MobileDataLimitServiceImpl> mobileDataLimitServiceProvider;
    private Provider<DataCache> dataCacheProvider;
    private Provider<FlagHolder> flagHolderProvider;
    private Provider<ExaminerInteractor> examinerInteractorProvider;
    private Provider<PushTokenStorage> pushTokenStorageProvider;
    private Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider;

    // Network
    private Provider<Environment> environmentProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private Provider<HttpErrorParser> httpErrorParserProvider;
    private Provider<OkHttpClient> authenticatorClientProvider;
    private Provider<OkHttpClient> accessTokenClientProvider;
    private Provider<OkHttpClient> localServerClientProvider;
    private Provider<Retrofit> authRetrofitProvider;
    private Provider<Retrofit> apiRetrofitProvider;
    private Provider<Retrofit> localServerRetrofitProvider;
    private Provider<AuthService> authServiceProvider;
    private Provider<LoginManager> loginManagerProvider;
    private Provider<NetworkProvider> networkProviderProvider;
    private Provider<IxnerexConnectionChecker> ixnerexConnectionCheckerProvider;
    private Provider<QConnectionManager> qConnectionManagerProvider;
    private Provider<ConnectionManager> connectionManagerProvider;
    private Provider<NetworkBinder> networkBinderProvider;
    private Provider<ConnectionChecker> connectionCheckerProvider;
    private Provider<InternetConnectionChecker> internetConnectionCheckerProvider;

    // Device, logs, push
    private Provider<IxnerexMobileCVWrapper> libraryProvider;
    private Provider<LibraryInitializer> libraryInitializerProvider;
    private Provider<BlackFrameChecker> blackFrameCheckerProvider;
    private Provider<ImageFileWriter> imageFileWriterProvider;
    private Provider<ImageCreator> imageCreatorProvider;
    private Provider<ExaminationTokenGateway> examinationTokenGatewayProvider;
    private Provider<DeviceConfig> deviceConfigProvider;
    private Provider<DeviceController> deviceControllerProvider;
    private Provider<ExaminationDeviceManager> examinationDeviceManagerProvider;
    private Provider<AcclimatizationTimerBus> acclimatizationTimerBusProvider;
    private Provider<AcclimatizationNotification> acclimatizationNotificationProvider;
    private Provider<ExaminationProgress> examinationProgressProvider;
    private Provider<ExaminationSendingNotification> examinationSendingNotificationProvider;
    private Provider<LogoutLifecycleCallbacks> logoutLifecycleCallbacksProvider;
    private Provider<LogBus> logBusProvider;
    private Provider<LogTree> logTreeProvider;
    private Provider<LogSaver> logSaverProvider;
    private Provider<LogSender> logSenderProvider;
    private Provider<PushRegistrar> pushRegistrarProvider;
    private Provider<ForceUpdateChecker> forceUpdateCheckerProvider;
    private Provider<UnlockCoordinator> unlockCoordinatorProvider;

    // Examination session
    private Provider<TouchdownRepositoryImpl> touchdownRepositoryProvider;
    /**
     * Separate from touchdownRepositoryProvider: this repository keeps touchdowns through
     * PreferenceStorage, while the other uses the entity stores.
     */
    private Provider<eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository> selectorTouchdownRepositoryProvider;
    private Provider<DataStoreExaminationPackageRepository> examinationPackageRepositoryProvider;
    private Provider<CurrentlyAttachedMatrixHolder> currentlyAttachedMatrixHolderProvider;
    private Provider<PatientQuestionsHolder> patientQuestionsHolderProvider;
    private Provider<SessionCleaner> sessionCleanerProvider;
    private Provider<ExaminationFlow> examinationFlowProvider;
    private Provider<LogoutController> logoutControllerProvider;
    /**
     * Assigned in initializeStorage, and localServerUrlStoreProvider in initializeNetwork,
     * whatever group lists them here.
     */
    private Provider<RestoreController> restoreControllerProvider;
    private Provider<LocalServerUrlStore> localServerUrlStoreProvider;

    /**
     * Order matters where a factory create call takes provider fields directly. initializeDevice
     * passes connectionCheckerProvider, which initializeNetwork sets, and appSettingsProvider from
     * initializeAndroid feeds create calls in every later step. Swapping two of these calls could
     * hand a factory a null provider; providers reached only from inside lambdas are unaffected by
     * the order.
     */
    private DaggerIxnerexComponent(Builder builder) {
        this.environmentHolder = builder.environmentHolder;
        this.reactiveStoreModule = builder.reactiveStoreModule;
        this.cryptoModule2 = builder.cryptoModule2;
        this.libraryModule = builder.libraryModule;
        this.appModule = builder.appModule;
        this.validatorModule = builder.validatorModule;
        initializeAndroid();
        initializeStorage();
        initializeNetwork();
        initializeDevice();
        initializeSession();
        initializeExamination();
    }

    /**
     * Each builder is new and empty; build() checks what was set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck builds the instance on the first get(), under a lock, and returns that same
     * instance on every later call from any thread. Providers not wrapped this way call through to
     * their source on every get().
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * Platform bindings come straight from AppModule's factories and are not cached here, so each
     * get() asks the module again; the settings, clock, Gson and analytics bindings below are
     * cached.
     */
    private void initializeAndroid() {
        applicationProvider = ApplicationFactory.create(appModule);
        contextProvider = ContextFactory.create(appModule);
        sharedPreferencesProvider = ProvidePreferencesFactory.create(appModule);
        resourcesProvider = ProvideResourcesFactory.create(appModule);
        // A lambda rather than a factory create call, so provideLayoutInflater runs on every
        // get().
        layoutInflaterProvider = () -> ProvideLayoutInflaterFactory.provideLayoutInflater(appModule);
        wifiManagerProvider = ProvideWifiManagerFactory.create(appModule);
        usbManagerProvider = ProvideUsbManagerFactory.create(appModule);
        connectivityManagerProvider = ConnectivityManagerFactory.create(appModule);
        filesDirProvider = ProvideFileFactory.create(appModule);
        externalFilesDirProvider = CacheDirectoryFactory.create(appModule);
        // One AppSettings over the shared preferences; nearly every later binding that reads
        // settings reads this instance.
        appSettingsProvider = single(() -> new AppSettings(sharedPreferencesProvider.get()));
        // The factory receives appSettingsProvider and sharedPreferencesProvider as they stand
        // now, which is why both are assigned above.
        logoutTimerProvider = single(ProvideSettingsFactory.create(appModule, appSettingsProvider, sharedPreferencesProvider));
        debugModeProvider = ProvideEnabledFactory.create(appModule, appSettingsProvider);
        // SystemClock2::new is a provider that makes a new clock per call; single keeps whatever
        // the first get() of the factory yields, so the app runs on one clock.
        clockProvider = single(SessionStoreFactory.create(appModule, SystemClock2::new));
        // The three schedulers are not cached here; each get() asks SchedulerModule again.
        computationSchedulerProvider = ModuleProvisionFactory.create(schedulerModule);
        ioSchedulerProvider = PrimaryServiceFactory.create(schedulerModule);
        mainThreadSchedulerProvider = SecondaryServiceFactory.create(schedulerModule);
        gsonProvider = single(ProvideGsonFactory.create(gsonModule));
        firebaseAnalyticsProvider = single(FirebaseAnalyticsFactory.create(schedulerModule, contextProvider));
        sha256HasherProvider = single(Sha256Hasher::new);
        // The tracker's first get() also builds FirebaseAnalytics and the hasher, each cached and
        // shared with the other bindings that use them.
        analyticsTrackerProvider = single(() -> new AnalyticsTracker(firebaseAnalyticsProvider.get(), sha256HasherProvider.get()));
        applicationVersionProvider = single(() -> new ApplicationVersionProvider(contextProvider.get()));
        credentialsListProvider = single(CredentialsListProvider::new);
    }

    /**
     * Crypto first, then the encrypted database and its two store views, then the repositories
     * that sit on those stores.
     */
    private void initializeStorage() {
        concealProvider = single(ProvideConcealFactory.create(cryptoModule));
        secureRandomProvider = single(ProvideSecureRandomFactory.create(cryptoModule));
        alternatePasswordKeyChainProvider = single(() -> new AlternatePasswordKeyChain(concealProvider.get(), secureRandomProvider.get()));
        passwordKeyChainProvider = single(() -> new PasswordKeyChain(concealProvider.get(), secureRandomProvider.get()));
        // Three Crypto bindings come from CryptoModule2. cryptoProvider and cipherProvider both
        // use the alternate key chain and the settings through different factories, while
        // databaseCryptoProvider uses the password key chain. cipherProvider is the one that image
        // files and examination packages go through.
        cryptoProvider = single(SecureCryptoFactory.create(cryptoModule2, concealProvider, alternatePasswordKeyChainProvider, appSettingsProvider));
        databaseCryptoProvider = single(CryptoFactory.create(cryptoModule2, concealProvider, passwordKeyChainProvider));
        cipherProvider = single(EntityStoreFactory.create(cryptoModule2, concealProvider, alternatePasswordKeyChainProvider, appSettingsProvider));
        dataSourceFactoryProvider = single(LocalRepositoryFactory.create(cryptoModule2, contextProvider, appSettingsProvider));
        encryptedDataStoreProvider = single(() -> new EncryptedDataStore(sha256HasherProvider.get(), dataSourceFactoryProvider.get()));
        // The blocking store sits on the encrypted data store, and the reactive store wraps that
        // blocking store, so both views reach the same database.
        blockingStoreProvider = single(RequeryStoreFactory.create(reactiveStoreModule, encryptedDataStoreProvider));
        reactiveStoreProvider = single(ReactiveStoreFactory.create(reactiveStoreModule, blockingStoreProvider));
        databasePassphraseStorageProvider = single(() -> new DatabasePassphraseStorage(sharedPreferencesProvider.get(), databaseCryptoProvider.get()));
        // The key manager receives both key chains, the stored passphrase and the encrypted data
        // store: the same instances the stores above are built from.
        databaseKeyManagerProvider = single(() -> new DatabaseKeyManager(encryptedDataStoreProvider.get(), alternatePasswordKeyChainProvider.get(), passwordKeyChainProvider.get(), databasePassphraseStorageProvider.get(), sha256HasherProvider.get()));
        lastActionTimeStoreProvider = single(() -> new LastActionTimeStore(sharedPreferencesProvider.get()));
        // RestoreController and ExaminationDeviceManager share one LastActionTimeStore.
        restoreControllerProvider = single(() -> new RestoreController(lastActionTimeStoreProvider.get(), appSettingsProvider.get()));
        preferenceStorageProvider = single(() -> new PreferenceStorage(gsonProvider.get(), cryptoProvider.get(), sharedPreferencesProvider.get(), lastActionTimeStoreProvider.get()));

        // The receiver CredentialsStoreProvider.getInstance() is evaluated now, while
        // initializeStorage runs; only its get() waits for the first request. Every consumer then
        // holds the same CredentialsStore, the token interceptor and the authorization checker
        // included.
        credentialsStoreProvider = single(CredentialsStoreProvider.getInstance()::get);
        // Field injection happens inside the cached lambda, so the checker's token storage is set
        // once, before any caller receives it.
        authorizationCheckerProvider = single(() -> {
            AuthorizationChecker checker = new AuthorizationChecker();
            AuthorizationCheckerInjector.injectTokenStorage(checker, credentialsStoreProvider.get());
            return checker;
        });
        sessionSignalProvider = single(SessionSignal::new);
        recentLoginRepositoryProvider = single(() -> new RecentLoginRepository(sharedPreferencesProvider.get()));
        passwordStorageProvider = single(() -> new PasswordStorage(sharedPreferencesProvider.get(), appSettingsProvider.get()));
        // Each repository below takes the one reactive store, so they all read and write the same
        // database.
        refreshTokenStoreProvider = single(() -> new RefreshTokenStoreImpl(reactiveStoreProvider.get()));
        userUnitAuthoritiesRepositoryProvider = single(() -> new UserUnitAuthoritiesRepositoryImpl(reactiveStoreProvider.get()));
        userProfileRepositoryProvider = single(() -> new UserProfileRepositoryImpl(reactiveStoreProvider.get()));
        unitNamesRepositoryProvider = single(() -> new DataStoreUnitNamesRepository(reactiveStoreProvider.get()));
        patientFeatureRepositoryProvider = single(() -> new PatientFeatureRepositoryImpl(reactiveStoreProvider.get()));
        configurationStoreProvider = single(() -> new ConfigurationStoreImpl(reactiveStoreProvider.get()));
        documentLanguageRepositoryProvider = single(() -> new DocumentLanguageRepositoryImpl(reactiveStoreProvider.get()));
        selectedUnitRepositoryProvider = single(() -> new SelectedUnitRepositoryImpl(reactiveStoreProvider.get()));
        // Also reads the selected unit repository, the cached instance above.
        selectedIxnerexRepositoryProvider = single(() -> new SelectedIxnerexRepositoryImpl(reactiveStoreProvider.get(), selectedUnitRepositoryProvider.get()));
        deviceCredentialsStoreProvider = single(() -> new DeviceCredentialsStoreImpl(reactiveStoreProvider.get()));
        deviceTokenRepositoryProvider = single(() -> new DeviceTokenRepositoryImpl(reactiveStoreProvider.get()));
        lastTokenGatewayProvider = single(() -> new DataStoreLastTokenGateway(reactiveStoreProvider.get()));
        // Unsent examinations and the mobile data limit take the blocking store; the repositories
        // above take the reactive one.
        unsentExaminationStoreProvider = single(() -> new UnsentExaminationStore(blockingStoreProvider.get()));
        mobileDataLimitServiceProvider = single(() -> new MobileDataLimitServiceImpl(blockingStoreProvider.get()));
        // Holds the five repositories that the synchronizers built further down write into; the
        // same instances are used on both sides.
        dataCacheProvider = single(() -> new DataCache(userProfileRepositoryProvider.get(), unitNamesRepositoryProvider.get(), patientFeatureRepositoryProvider.get(), configurationStoreProvider.get(), documentLanguageRepositoryProvider.get()));
        flagHolderProvider = single(FlagHolder::new);
        // The new ProductLineMapper is made only once, because the lambda runs only on the first
        // get().
        examinerInteractorProvider = single(() -> new ExaminerInteractor(selectedUnitRepositoryProvider.get(), selectedIxnerexRepositoryProvider.get(), deviceCredentialsStoreProvider.get(), unsentExaminationStoreProvider.get(), dataCacheProvider.get(), new ProductLineMapper(), flagHolderProvider.get()));
        pushTokenStorageProvider = single(() -> new PushTokenStorage(sharedPreferencesProvider.get()));
        // The date format comes from the examination package's own AppModule, a new object
        // unrelated to the appModule field; the shared names are why the full package names
        // appear.
        examinationIngredientsRepositoryProvider = single(() -> new ExaminationIngredientsRepository(
                eu.ixnerex.brasterandroid.examination.DateFormatFactory.provideDateFormat(new eu.ixnerex.brasterandroid.examination.AppModule()),
                preferenceStorageProvider.get()));
    }

    /**
     * Three OkHttp clients share one logging interceptor and differ in their other interceptors;
     * each has its own Retrofit, and the Retrofit a service is made from decides which
     * interceptors its calls pass through.
     */
    private void initializeNetwork() {
        // One store: the password reset puts the local server's URL in it, the interceptor reads it.
        localServerUrlStoreProvider = single(LocalServerUrlStore::new);
        // Not cached: every get() asks EnvironmentFactory again for the environment in
        // environmentHolder.
        environmentProvider = EnvironmentFactory.create(environmentHolder);
        loggingInterceptorProvider = single(() -> networkModule.provideLoggingInterceptor(environmentProvider.get()));
        httpErrorParserProvider = single(() -> new HttpErrorParser(gsonProvider.get()));
        // Not cached either, so each client below gets its own PassthroughInterceptor.
        Provider<PassthroughInterceptor> passthrough = PassthroughInterceptor::new;
        // authRetrofitProvider is assigned further down. This works because the lambda reads the
        // field only when the service is first requested, after initializeNetwork has returned.
        authServiceProvider = single(() -> serviceModule.createAuthenticationService(authRetrofitProvider.get(), httpErrorParserProvider.get()));
        // LoginManager reaches the server through authService, which uses the authenticator client
        // rather than the access-token client. Building the refresh interceptor below therefore
        // never asks for the client that interceptor belongs to.
        loginManagerProvider = single(() -> new LoginManager(authServiceProvider.get(), credentialsStoreProvider.get(), recentLoginRepositoryProvider.get(), refreshTokenStoreProvider.get(), passwordStorageProvider.get(), userUnitAuthoritiesRepositoryProvider.get(), new AuthorityBitSetDecoder(), sha256HasherProvider.get(), ioSchedulerProvider.get()));
        // Authenticator client: logging, basic auth and passthrough, with no access token
        // attached.
        authenticatorClientProvider = single(() -> networkModule.provideAuthenticatorClient(loggingInterceptorProvider.get(), new BasicAuthInterceptor(), passthrough.get()));
        // Access-token client: TokenInterceptor reads the shared CredentialsStore and
        // RefreshTokenInterceptor goes back to LoginManager. Every service made from
        // apiRetrofitProvider uses this client.
        accessTokenClientProvider = single(() -> {
            TokenInterceptor tokenInterceptor = new TokenInterceptor();
            TokenInterceptor_MembersInjector.injectTokenStorage(tokenInterceptor, credentialsStoreProvider.get());
            return networkModule.provideAccessTokenClient(loggingInterceptorProvider.get(), tokenInterceptor, new RefreshTokenInterceptor(loginManagerProvider.get(), contextProvider.get()), passthrough.get());
        });
        // Local server client: LocalServerInterceptor reads the shared LocalServerUrlStore each
        // time it handles a request.
        localServerClientProvider = single(() -> {
            LocalServerInterceptor localServerInterceptor = new LocalServerInterceptor();
            LocalServerInterceptor_MembersInjector.injectLocalServerUrlStorage(localServerInterceptor, localServerUrlStoreProvider.get());
            return networkModule.provideLocalServerClient(loggingInterceptorProvider.get(), passthrough.get(), localServerInterceptor);
        });
        // The three Retrofit instances share the environment and Gson and differ only in client
        // and module method.
        authRetrofitProvider = single(() -> networkModule.provideRetrofit(authenticatorClientProvider.get(), environmentProvider.get(), gsonProvider.get()));
        apiRetrofitProvider = single(() -> networkModule.provideDefaultRetrofit(accessTokenClientProvider.get(), environmentProvider.get(), gsonProvider.get()));
        localServerRetrofitProvider = single(() -> networkModule.provideAlternateRetrofit(localServerClientProvider.get(), environmentProvider.get(), gsonProvider.get()));

        // Connection chain: NetworkProvider feeds IxnerexConnectionChecker, which together with
        // QConnectionManager makes up ConnectionManager, the instance withMobileData also gives to
        // every presenter.
        networkProviderProvider = single(() -> new NetworkProvider(connectivityManagerProvider.get()));
        ixnerexConnectionCheckerProvider = single(() -> new IxnerexConnectionChecker(mobileDataLimitServiceProvider.get(), wifiManagerProvider.get(), networkProviderProvider.get(), appSettingsProvider.get()));
        qConnectionManagerProvider = single(() -> new QConnectionManager(mobileDataLimitServiceProvider.get(), connectivityManagerProvider.get(), wifiManagerProvider.get(), appSettingsProvider.get()));
        connectionManagerProvider = single(() -> new ConnectionManager(ixnerexConnectionCheckerProvider.get(), qConnectionManagerProvider.get()));
        networkBinderProvider = single(() -> new NetworkBinder(connectionManagerProvider.get()));
        // This provider is not cached; initializeDevice passes this provider object into
        // ConnectionFactory, so it has to exist before that call.
        connectionCheckerProvider = EventTrackerFactory.create(appModule, networkBinderProvider);
        // The internet check runs on the computation scheduler, over the shared ConnectionManager.
        internetConnectionCheckerProvider = single(() -> new InternetConnectionChecker(computationSchedulerProvider.get(), connectionManagerProvider.get()));
    }

    /**
     * The native library is created once and shared by its initializer, the black frame checker
     * and, later, every screen's frame collector, detector and foil processing.
     */
    private void initializeDevice() {
        libraryProvider = single(ProvideLibraryFactory.create(libraryModule));
        libraryInitializerProvider = single(() -> new LibraryInitializer(libraryProvider.get()));
        blackFrameCheckerProvider = single(() -> new BlackFrameChecker(libraryProvider.get(), libraryInitializerProvider.get(), appSettingsProvider.get()));
        // Touchdown images go to a touchdowns folder in the files directory, with the external
        // files directory and cipherProvider's Crypto; ImageReader and the package writer later
        // use that same Crypto instance.
        imageFileWriterProvider = single(() -> new ImageFileWriter(filesDirProvider.get(), "touchdowns", externalFilesDirProvider.get(), cipherProvider.get(), sharedPreferencesProvider.get()));
        imageCreatorProvider = single(() -> new ImageCreator(imageFileWriterProvider.get(), clockProvider.get(), false));
        // The token gateway combines the examination ingredients with the stored device tokens and
        // the last token.
        examinationTokenGatewayProvider = single(() -> new ExaminationTokenGateway(examinationIngredientsRepositoryProvider.get(), deviceTokenRepositoryProvider.get(), lastTokenGatewayProvider.get()));
        // DeviceConfig bundles the frame checker, image creator, settings and token gateway;
        // ConnectionFactory then builds the one DeviceController from it and the platform
        // managers.
        deviceConfigProvider = single(DeviceTweaksFactory.create(deviceModule, blackFrameCheckerProvider, imageCreatorProvider, appSettingsProvider, examinationTokenGatewayProvider));
        deviceControllerProvider = single(ConnectionFactory.create(deviceModule, contextProvider, wifiManagerProvider, connectivityManagerProvider, usbManagerProvider, connectionCheckerProvider, deviceConfigProvider));
        // The manager gets the IO scheduler and the main-thread scheduler, and writes to the
        // LastActionTimeStore that RestoreController reads.
        examinationDeviceManagerProvider = single(() -> new ExaminationDeviceManager(wifiManagerProvider.get(), contextProvider.get(), deviceControllerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(), lastActionTimeStoreProvider.get()));
        // The timer service, AcclimatizationNotification and the preparation presenter all hold
        // this one bus.
        acclimatizationTimerBusProvider = single(AcclimatizationTimerBus::new);
        acclimatizationNotificationProvider = single(() -> new AcclimatizationNotification(contextProvider.get(), acclimatizationTimerBusProvider.get()));
        // The sending notification, ExaminationSendingService and the sending screen's presenter
        // all hold this one ExaminationProgress.
        examinationProgressProvider = single(ExaminationProgress::new);
        examinationSendingNotificationProvider = single(() -> new ExaminationSendingNotification(contextProvider.get(), examinationProgressProvider.get()));
    }

    private void initializeSession() {
        // The first get() pulls in the device manager and both notifications; the application and
        // the login screen's HardLogoutGuard hold this same instance.
        logoutLifecycleCallbacksProvider = single(() -> new LogoutLifecycleCallbacks(applicationProvider.get(), logoutTimerProvider.get(), authorizationCheckerProvider.get(), computationSchedulerProvider.get(), sharedPreferencesProvider.get(), acclimatizationNotificationProvider.get(), examinationSendingNotificationProvider.get(), examinationDeviceManagerProvider.get()));
        // One bus: the tree puts the lines on it and the log saver's thread takes them off.
        logBusProvider = single(LogBus::new);
        // Debug lines and above reach the saved logs, each stamped in this date format.
        logTreeProvider = single(LogTreeProvider.create(logBusProvider, () -> android.util.Log.DEBUG, () -> "yyyy-MM-dd HH:mm:ss.SSS"));
        // LogSaver is built with ApplicationMetadata read from the same context.
        logSaverProvider = single(() -> new LogSaver(contextProvider.get(), new ApplicationMetadata(contextProvider.get())));
        // Logs are sent through a service made from the access-token Retrofit.
        logSenderProvider = single(() -> new LogSender(logSaverProvider.get(), serviceModule.createLogService(apiRetrofitProvider.get(), httpErrorParserProvider.get())));
        pushRegistrarProvider = single(() -> new PushRegistrar(authorizationCheckerProvider.get(), serviceModule.createPushNotificationsService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), pushTokenStorageProvider.get()));
        // The checker is made once, over a force-update service on the access-token Retrofit, and
        // handed through ValidatorModule's ProvideAdapterFactory.
        forceUpdateCheckerProvider = single(() -> ProvideAdapterFactory.create(validatorModule, new ForceUpdateCheckerImpl(serviceModule.createForceUpdateService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), applicationVersionProvider.get(), ioSchedulerProvider.get())));
        // Built once, on the first get(): the synchronizer helpers and inline objects here run
        // then and never again for this coordinator. The UserProfileRepository built here is the
        // agreement one over the user service. It is separate from userProfileRepositoryProvider,
        // which ProfileSynchronizer fills.
        unlockCoordinatorProvider = single(() -> new UnlockCoordinator(
                dataCacheProvider.get(),
                loginManagerProvider.get(),
                databaseKeyManagerProvider.get(),
                new eu.ixnerex.brasterandroid.agreement.UserProfileRepository(serviceModule.createUserService(apiRetrofitProvider.get(), httpErrorParserProvider.get())),
                forceUpdateCheckerProvider.get(),
                new CameraConfigSynchronizer(serviceModule.createCameraService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), configurationStoreProvider.get()),
                profileSynchronizer(),
                unitsSynchronizer(),
                deviceRegistrationInteractor(),
                patientFeaturesSynchronizer(),
                pushRegistrarProvider.get(),
                connectionManagerProvider.get(),
                restoreControllerProvider.get(),
                new RequiredDataValidator(examinerInteractorProvider.get(), ioSchedulerProvider.get()),
                new RoleAccessChecker(userUnitAuthoritiesRepositoryProvider.get()),
                new ServerTimeSynchronizer(serviceModule.createServerTimeService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), flagHolderProvider.get(), ioSchedulerProvider.get()),
                documentLanguageSynchronizer()));
    }

    /**
     * Shared session objects that every examination screen's graph draws on.
     */
    private void initializeExamination() {
        // The touchdown counts are the frame counts the settings give (DeviceModule's two values).
        Provider<Integer> minCount = () -> deviceModule.provideFirstDebugValue(appSettingsProvider.get());
        Provider<Integer> maxCount = () -> deviceModule.provideSecondDebugValue(appSettingsProvider.get());
        // minCount and maxCount read the settings on every get(), but each repository is built
        // once. Both therefore keep the counts from their first construction, and a later change
        // to the settings reaches neither.
        touchdownRepositoryProvider = single(() -> new TouchdownRepositoryImpl(reactiveStoreProvider.get(), blockingStoreProvider.get(), minCount.get(), maxCount.get()));
        selectorTouchdownRepositoryProvider = single(() -> new eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository(preferenceStorageProvider.get(), minCount.get(), maxCount.get()));
        // The package repository is shared by the verification transition and step, the prepare
        // flow, the success screen and the session cleaner.
        examinationPackageRepositoryProvider = single(() -> new DataStoreExaminationPackageRepository(reactiveStoreProvider.get()));
        currentlyAttachedMatrixHolderProvider = single(CurrentlyAttachedMatrixHolder::new);
        patientQuestionsHolderProvider = single(() -> new PatientQuestionsHolder(examinerInteractorProvider.get()));
        // SessionCleaner gets the same cached instances the screens hold, both touchdown
        // repositories included, so clearing through it resets what every screen sees.
        sessionCleanerProvider = single(() -> new SessionCleaner(examinationIngredientsRepositoryProvider.get(), touchdownRepositoryProvider.get(), selectorTouchdownRepositoryProvider.get(), imageFileWriterProvider.get(), patientQuestionsHolderProvider.get(), libraryInitializerProvider.get(), currentlyAttachedMatrixHolderProvider.get(), examinationPackageRepositoryProvider.get()));
        // The flow is built once, with its ScreenNavigator and ExaminationFlowNavigator; every
        // screen navigator is handed this same flow.
        examinationFlowProvider = single(() -> new ExaminationFlow(new ScreenNavigator(), preferenceStorageProvider.get(), new ExaminationFlowNavigator(), examinerInteractorProvider.get()));
        // LogoutController reaches nearly every session store: credentials and passwords, the
        // database key and passphrase, the cleaner, push registration and the device manager.
        // LogoutAuthenticator revokes through a service on the access-token Retrofit.
        logoutControllerProvider = single(() -> new LogoutController(
                new LogoutAuthenticator(credentialsStoreProvider.get(), serviceModule.createRevokeService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), passwordStorageProvider.get()),
                sessionCleanerProvider.get(),
                sessionSignalProvider.get(),
                examinationFlowProvider.get(),
                pushRegistrarProvider.get(),
                recentLoginRepositoryProvider.get(),
                databasePassphraseStorageProvider.get(),
                passwordStorageProvider.get(),
                databaseKeyManagerProvider.get(),
                contextProvider.get(),
                analyticsTrackerProvider.get(),
                examinationDeviceManagerProvider.get(),
                dataCacheProvider.get(),
                flagHolderProvider.get()));
    }

    /**
     * Each of the four synchronizer helpers builds a new synchronizer, with a new service, on
     * every call, writing into the shared repositories. The coordinator calls them once; the
     * dashboard fragment calls them on each injection.
     */
    private ProfileSynchronizer profileSynchronizer() {
        return new ProfileSynchronizer(userProfileRepositoryProvider.get(), serviceModule.createUserService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), authorizationCheckerProvider.get());
    }

    private UnitsSynchronizer unitsSynchronizer() {
        return new UnitsSynchronizer(serviceModule.createUnitService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), userUnitAuthoritiesRepositoryProvider.get(), unitNamesRepositoryProvider.get());
    }

    private PatientFeaturesSynchronizer patientFeaturesSynchronizer() {
        return new PatientFeaturesSynchronizer(serviceModule.createPatientFeaturesService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), patientFeatureRepositoryProvider.get());
    }

    private DocumentLanguageSynchronizer documentLanguageSynchronizer() {
        return new DocumentLanguageSynchronizer(serviceModule.createDocumentLanguageService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), documentLanguageRepositoryProvider.get());
    }

    /**
     * Each call makes a new ManualStorage over the files directory and AppModule's patient manual
     * path; two calls give two objects pointing at the same place.
     */
    private ManualStorage manualStorage() {
        return new ManualStorage(filesDirProvider.get(), appModule.createPatientManualPath());
    }

    /**
     * A new use case per call, over the shared device, credential and examiner instances.
     */
    private AutoSelectSsidUseCase autoSelectSsid() {
        return new AutoSelectSsidUseCase(selectedIxnerexRepositoryProvider.get(), deviceCredentialsStoreProvider.get(), examinerInteractorProvider.get());
    }

    /**
     * A new interactor per call, with a new device service, over the shared device credential and
     * token stores.
     */
    private DeviceRegistrationInteractor deviceRegistrationInteractor() {
        return new DeviceRegistrationInteractor(serviceModule.createDeviceService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), deviceCredentialsStoreProvider.get(), deviceTokenRepositoryProvider.get(), lastTokenGatewayProvider.get(), selectedIxnerexRepositoryProvider.get(), internetConnectionCheckerProvider.get());
    }

    /**
     * The first DeviceController request of the app happens here, so building it, with the device
     * chain it depends on, runs during application injection.
     */
    @Override
    public void inject(IxnerexApplication application) {
        IxnerexApplicationInjector.injectAppTracker(application, deviceControllerProvider.get());
        IxnerexApplicationInjector.injectBackgroundActivityTracker(application, logoutLifecycleCallbacksProvider.get());
        IxnerexApplicationInjector.injectLogTree(application, logTreeProvider.get());
        IxnerexApplicationInjector.injectDebugCredentialsProvider(application, credentialsListProvider.get());
        IxnerexApplicationInjector.injectAppVersionProvider(application, applicationVersionProvider.get());
        IxnerexApplicationInjector.injectWifiConnectionManager(application, examinationDeviceManagerProvider.get());
    }

    /**
     * Each injection makes a new LogWriterThread over the shared LogBus and LogSaver.
     */
    @Override
    public void inject(LogSaverService service) {
        LogSaverService_MembersInjector.injectMembers(service, new LogWriterThread(logBusProvider.get(), logSaverProvider.get()));
    }

    /**
     * A new PushMessageResolver per injection; the Gson is the shared one.
     */
    @Override
    public void inject(PushNotificationMessageService service) {
        PushNotificationMessageService_MembersInjector.injectGson(service, gsonProvider.get());
        PushNotificationMessageService_MembersInjector.injectMessageResolver(service, new PushMessageResolver(gsonProvider.get()));
    }

    /**
     * RestoreService gets the same DeviceController, as status reporter, and the same device
     * manager as the application.
     */
    @Override
    public void inject(RestoreService service) {
        RestoreServiceInjector.injectStatusReporter(service, deviceControllerProvider.get());
        RestoreServiceInjector.injectWifiConnectionManager(service, examinationDeviceManagerProvider.get());
    }

    @Override
    public void inject(SummaryViewModel viewModel) {
        SummaryViewModelInjector.injectExaminerContext(viewModel, examinerInteractorProvider.get());
    }

    /**
     * These accessors return the cached instances, the same ones the inject methods hand out.
     */
    @Override
    public SessionSignal sessionSignal() {
        return sessionSignalProvider.get();
    }

    @Override
    public AuthorizationChecker authorizationChecker() {
        return authorizationCheckerProvider.get();
    }

    @Override
    public PushRegistrar pushRegistrar() {
        return pushRegistrarProvider.get();
    }

    /**
     * A new subcomponent per call; nothing it builds is cached across screens, only the
     * application's providers are.
     */
    @Override
    public ActivityInjector activityInjector(ActivityModule module) {
        return new ActivityInjectorImpl(module);
    }

    @Override
    public UiInjector uiInjector(FragmentModule module) {
        return new UiInjectorImpl(module);
    }

    /** The members every screen presenter inherits: the mobile-data limit and the connection. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private <P extends BaseMobileDataPresenter<?>> P withMobileData(P presenter) {
        // The raw cast lets the generic presenter reach the base class injector. The same object
        // comes back, so constructor calls can be wrapped inline, and every presenter gets the one
        // MobileDataLimitServiceImpl and ConnectionManager.
        BaseMobileDataPresenterMembersInjector.injectMobileDataLimitRepository((BaseMobileDataPresenter) presenter, mobileDataLimitServiceProvider.get());
        BaseMobileDataPresenterMembersInjector.injectConnectionManager((BaseMobileDataPresenter) presenter, connectionManagerProvider.get());
        return presenter;
    }

    /**
     * A new MobileDataDialogs per screen, carrying that screen's own DialogFactory.
     */
    private MobileDataDialogs mobileDataDialogs(DialogFactory dialogFactory) {
        MobileDataDialogs dialogs = new MobileDataDialogs();
        MobileDataDialogsInjector.injectDialogFactory(dialogs, dialogFactory);
        return dialogs;
    }

    // Targets whose graphs come with their issues (10-13): each is wired when its screen is in.
    private static UnsupportedOperationException notWired(Object target) {
        return new UnsupportedOperationException("Not wired into the component yet: " + target.getClass().getName());
    }

    /**
     * The service, AcclimatizationNotification and the preparation presenter share one timer bus
     * and one ingredients repository.
     */
    @Override
    public void inject(AcclimatizationTimerService service) {
        AcclimatizationTimerService_MembersInjector.injectAcclimatizationProgressNotification(service, acclimatizationNotificationProvider.get());
        AcclimatizationTimerService_MembersInjector.injectExaminerContext(service, examinerInteractorProvider.get());
        AcclimatizationTimerService_MembersInjector.injectExaminationIngredientsRepository(service, examinationIngredientsRepositoryProvider.get());
        AcclimatizationTimerService_MembersInjector.injectAcclimatizationTimerBus(service, acclimatizationTimerBusProvider.get());
    }

    @Override
    public void inject(ExaminationSendingService service) {
        // One ExaminationApi serves both the uploader and the ExaminationRepository within this
        // injection.
        eu.ixnerex.brasterandroid.model.ExaminationApi examinationService = serviceModule.createExaminationService(apiRetrofitProvider.get(), httpErrorParserProvider.get());
        // The uploader gets cryptoProvider's Crypto, not the cipherProvider one used for images
        // and packages.
        eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService_MembersInjector.injectExaminationStore(service, new eu.ixnerex.brasterandroid.domain.upload.ExaminationUploader(
                examinationService, unsentExaminationStoreProvider.get(), examinerInteractorProvider.get(), cryptoProvider.get()));
        // A new DeviceRegistrationInteractor per injection.
        eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService_MembersInjector.injectDevicesSynchronizer(service, deviceRegistrationInteractor());
        // The progress is the instance the sending notification and the sending screen also hold.
        eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService_MembersInjector.injectProgress(service, examinationProgressProvider.get());
        eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService_MembersInjector.injectUnsentRepository(service, unsentExaminationStoreProvider.get());
        eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService_MembersInjector.injectNetworkService(service,
                new eu.ixnerex.brasterandroid.model.ExaminationRepository(examinationService, examinerInteractorProvider.get()));
        eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService_MembersInjector.injectSettings(service, appSettingsProvider.get());
    }

    /**
     * The service drives the shared LogoutController, the same one that reaches every session
     * store.
     */
    @Override
    public void inject(LogoutService service) {
        LogoutServiceInjector.injectLogoutProcess(service, logoutControllerProvider.get());
    }

    @Override
    public void inject(DatePicker datePicker) {
        // The picker has no injected members.
    }

    @Override
    public void inject(FeaturesDialog dialog) {
        // FeaturesDialog takes its interactor through a setter rather than an injector class.
        dialog.setExaminerInteractor(examinerInteractorProvider.get());
    }

    @Override
    public void inject(UnitListDialog dialog) {
        // The inflater comes from the dialog's own context rather than from
        // layoutInflaterProvider.
        UnitListDialogInjector.injectUnitListAdapter(dialog, new UnitAdapter(LayoutInflater.from(dialog.getContext()), examinerInteractorProvider.get(), unsentExaminationStoreProvider.get()));
    }

    /**
     * Each of the view injections below makes new input objects, so two views never share input
     * state.
     */
    @Override
    public void inject(BreastSizePickerView view) {
        eu.ixnerex.brasterandroid.ui.examination.preparation.component.PresenterInjector.injectPresenter(view, new eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.BreastSizeInput());
    }

    @Override
    public void inject(DatePickerQuestionView view) {
        eu.ixnerex.brasterandroid.ui.examination.preparation.component.DatePickerQuestionMembersInjector.injectPatientDataPresenter(view, new eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.DateOfBirthInput());
    }

    @Override
    public void inject(LanguageQuestionView view) {
        // The name provider is built over the shared examiner interactor.
        eu.ixnerex.brasterandroid.ui.examination.preparation.component.LanguageQuestionMembersInjector.injectPresenter(view, new eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.DocumentLanguageInput(new eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider(examinerInteractorProvider.get())));
    }

    @Override
    public void inject(DataEntryQuestionView view) {
        eu.ixnerex.brasterandroid.ui.examination.preparation.component.DataEntryQuestionMembersInjector.injectPatientDataPresenter(view, new eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.ExaminationIdPresenter());
    }

    @Override
    public void inject(InitiationTutorialView view) {
        // The tutorial adapter builds its pages with the view's own context.
        eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialViewMembersInjector.injectTutorialPagerAdapter(view, new eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialPagerAdapter(new eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialViewCreator(view.getContext())));
    }

    /**
     * Setters return the builder for chaining, and the last value set wins.
     */
    public static final class Builder {
        private EnvironmentHolder environmentHolder;
        private ReactiveStoreModule reactiveStoreModule;
        private CryptoModule2 cryptoModule2;
        private LibraryModule libraryModule;
        private AppModule appModule;
        private ValidatorModule validatorModule;

        private Builder() {
        }

        public Builder environmentHolder(EnvironmentHolder environmentHolder) {
            this.environmentHolder = environmentHolder;
            return this;
        }

        public Builder reactiveStoreModule(ReactiveStoreModule reactiveStoreModule) {
            this.reactiveStoreModule = reactiveStoreModule;
            return this;
        }

        /**
         * Takes a CryptoModule2; the plain CryptoModule is always created inside the component.
         */
        public Builder cryptoModule(CryptoModule2 cryptoModule2) {
            this.cryptoModule2 = cryptoModule2;
            return this;
        }

        public Builder libraryModule(LibraryModule libraryModule) {
            this.libraryModule = libraryModule;
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public Builder validatorModule(ValidatorModule validatorModule) {
            this.validatorModule = validatorModule;
            return this;
        }

        /**
         * The three modules without a default must be set, or build() throws. The other three fall
         * back to new instances, and build() writes those into the builder, so a second build()
         * reuses them for a new component with new providers.
         */
        public AppComponent build() {
            if (environmentHolder == null || libraryModule == null || appModule == null) {
                throw new IllegalStateException("environmentHolder, libraryModule and appModule must be set");
            }
            if (reactiveStoreModule == null) {
                reactiveStoreModule = new ReactiveStoreModule();
            }
            if (cryptoModule2 == null) {
                cryptoModule2 = new CryptoModule2();
            }
            if (validatorModule == null) {
                validatorModule = new ValidatorModule();
            }
            return new DaggerIxnerexComponent(this);
        }
    }

    /** The graph of one activity: its module's bindings on top of the application's. */
    private final class ActivityInjectorImpl implements ActivityInjector {
        /**
         * Inner rather than static, so every inject method reads the application's provider fields
         * directly.
         */
        private final ActivityModule module;
        private final Provider<Activity> activityProvider;
        private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

        /**
         * Both providers come from the module's factories and are not cached: each get() asks the
         * module again.
         */
        ActivityInjectorImpl(ActivityModule module) {
            this.module = module;
            this.activityProvider = ProvideActivityFactoryS.create(module);
            this.lifecycleProvider = ProvideLifecycleFactoryT.create(module);
        }

        /**
         * Every inject method calls this once and passes the result both to MobileDataDialogs and
         * to the screen, so the two share one DialogFactory.
         */
        private DialogFactory dialogFactory() {
            return ProvideHelperFactoryU.provideHelper(module);
        }

        @Override
        public void injectDashboardActivity(DashboardActivity activity) {
            // The presenter receives the shared LogSender and AuthorizationChecker;
            // LicenseRegistry is new per activity.
            MainPresenter<DashboardView> presenter = withMobileData(new MainPresenter<>(lifecycleProvider.get(), logSenderProvider.get(), authorizationCheckerProvider.get()));
            DialogFactory dialogFactory = dialogFactory();
            BaseActivityInjector.injectMobileDataDialogFactory(activity, mobileDataDialogs(dialogFactory));
            DashboardActivityInjector.injectPresenter(activity, presenter);
            DashboardActivityInjector.injectDialogFactory(activity, dialogFactory);
            DashboardActivityInjector.injectNoticesHolder(activity, new LicenseRegistry());
            DashboardActivityInjector.injectPreferences(activity, sharedPreferencesProvider.get());
        }

        @Override
        public void injectDeviceConnectionActivity(eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity app) {
            // The module's Activity builds the navigators and the store opener; the activity being
            // injected is app.
            Activity activity = activityProvider.get();
            DialogFactory dialogFactory = dialogFactory();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            // The presenter receives a new ConnectionStateMachine and its own
            // DeviceRegistrationInteractor, alongside the shared device controller, device manager
            // and credential stores.
            eu.ixnerex.brasterandroid.ui.connection.ConnectionPresenter presenter = withMobileData(eu.ixnerex.brasterandroid.ui.connection.ConnectionPresenterFactory.newInstance(
                    lifecycleProvider.get(), examinationFlowProvider.get(),
                    new eu.ixnerex.brasterandroid.ui.connection.ConnectionNavigator(activity, examinationFlowProvider.get()),
                    new AppStoreOpener(activity), examinationIngredientsRepositoryProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                    sessionCleanerProvider.get(), new eu.ixnerex.brasterandroid.r.wifi.WifiWatchdogChecker(contextProvider.get()),
                    new eu.ixnerex.brasterandroid.location.LocationStateSource(contextProvider.get(), appModule.createLocationManager()),
                    examinerInteractorProvider.get(), deviceCredentialsStoreProvider.get(), selectedIxnerexRepositoryProvider.get(),
                    deviceControllerProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(),
                    new eu.ixnerex.brasterandroid.connection.state.ConnectionStateMachine(),
                    new eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor(serviceModule.createDeviceService(apiRetrofitProvider.get(), httpErrorParserProvider.get()),
                            deviceCredentialsStoreProvider.get(), deviceTokenRepositoryProvider.get(), lastTokenGatewayProvider.get(),
                            selectedIxnerexRepositoryProvider.get(), internetConnectionCheckerProvider.get()),
                    internetConnectionCheckerProvider.get(), new eu.ixnerex.brasterandroid.usb.UsbHostCheck(appModule.hasUsbHostFeature()),
                    appSettingsProvider.get()));
            eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionMembersInjector.injectFlowController(app, presenter);
            eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionMembersInjector.injectDialogFactory(app, dialogFactory);
            eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionMembersInjector.injectDataStore(app, analyticsTrackerProvider.get());
            eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionMembersInjector.injectRouter(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionMembersInjector.injectStepListener(app, new eu.ixnerex.brasterandroid.ui.connection.ConnectionViewAnimator());
        }

        @Override
        public void injectDeviceManagementActivity(eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivity app) {
            DialogFactory dialogFactory = dialogFactory();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            // The presenter's navigator uses the module's Activity, and the presenter shares the
            // device credential store and selected device repository with the adapter below.
            eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivityMembersInjector.injectPresenter(app, withMobileData(
                    new eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementPresenter(
                            new eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementNavigator(activityProvider.get()),
                            deviceCredentialsStoreProvider.get(), selectedIxnerexRepositoryProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get())));
            eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivityMembersInjector.injectDialogFactory(app, dialogFactory);
            eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivityMembersInjector.injectToolbarViewModel(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            // DeviceListAdapter uses layoutInflaterProvider, AppModule's inflater, rather than one
            // from the activity.
            eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivityMembersInjector.injectDeviceAdapter(app,
                    new eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceListAdapter(layoutInflaterProvider.get(), selectedIxnerexRepositoryProvider.get()));
            eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivityMembersInjector.injectInfoPanelViewModel(app, new eu.ixnerex.brasterandroid.ui.examination.ObservableStatus());
        }

        @Override
        public void injectExaminationPreparationActivity(eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity app) {
            Activity activity = activityProvider.get();
            // Looked up once and shared by the survey, both navigators, the tutorial content and
            // the first-cycle-day validator.
            ExaminationIngredientsRepository repository = examinationIngredientsRepositoryProvider.get();
            // The presenter's AcclimatizationTimerBus is the one the timer service and
            // notification also hold; its TutorialManager is new per injection.
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationPresenter presenter = withMobileData(new eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationPresenter(
                    new eu.ixnerex.brasterandroid.ui.examination.preparation.PresenterCallback(), acclimatizationTimerBusProvider.get(), examinationFlowProvider.get(),
                    new eu.ixnerex.brasterandroid.ui.examination.preparation.QuestionNavigator(new eu.ixnerex.brasterandroid.ui.examination.preparation.model.PreconditionSurveyProvider(resourcesProvider.get(), new eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider(examinerInteractorProvider.get()), repository), repository),
                    new eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationNavigator(activity, examinationFlowProvider.get()),
                    ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(), repository, deviceControllerProvider.get(), sessionCleanerProvider.get(), lifecycleProvider.get(), analyticsTrackerProvider.get(),
                    new eu.ixnerex.brasterandroid.ui.examination.preparation.FirstCycleDayValidatorProvider(repository, clockProvider.get()), patientQuestionsHolderProvider.get(),
                    examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    new eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialRunner(new eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialContentFactory(repository)),
                    new eu.ixnerex.brasterandroid.tutorial.TutorialManager(sharedPreferencesProvider.get(), authorizationCheckerProvider.get(), recentLoginRepositoryProvider.get()),
                    examinerInteractorProvider.get(), new eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimeChecker(appSettingsProvider.get())));
            DialogFactory dialogFactory = dialogFactory();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectPresenter(app, presenter);
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectDialogFactory(app, dialogFactory);
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectSurveyAnimationController(app, new eu.ixnerex.brasterandroid.ui.examination.preparation.navigation.SurveyAnimationController(activity));
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectPatientViewFactory(app, new eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.DataComponentFactory(activity));
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectBmiQuestionViewFactory(app, new eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.BmiComponentFactory(examinerInteractorProvider.get()));
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectToolbarViewModel(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectObservables(app, new eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables());
            // The haptic helper gets the activity's Vibrator system service.
            eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity_MembersInjector.injectAcclimatizationHapticFeedback(app, new eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.VibratorHelper((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)));
        }

        @Override
        public void injectExaminationPatientSearchActivity(eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity app) {
            // The presenter goes into the public presenter field; injectPatientSearch then fills
            // the fields of the base class.
            app.presenter = withMobileData(new eu.ixnerex.brasterandroid.ui.examination.searchpatient.PatientSearchPresenter(
                    new eu.ixnerex.brasterandroid.ui.examination.searchpatient.CreatePatientNavigator(activityProvider.get(), examinationFlowProvider.get()),
                    examinationFlowProvider.get(), deviceControllerProvider.get(), sessionCleanerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                    lifecycleProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    examinationIngredientsRepositoryProvider.get(), patientSearchService(), examinerInteractorProvider.get(),
                    new eu.ixnerex.brasterandroid.search.AcclimatizationTimeReader(examinerInteractorProvider.get())));
            injectPatientSearch(app);
        }

        /** What the three patient search screens share: the base activity's fields and PatientsInjector's. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        private void injectPatientSearch(eu.ixnerex.brasterandroid.ui.patients.PatientSearchActivity app) {
            // The screens pass themselves as PatientSearchActivity; the session fields are the
            // shared AuthorizationChecker and SessionSignal.
            Activity activity = activityProvider.get();
            DialogFactory dialogFactory = dialogFactory();
            app.authenticationVerifier = authorizationCheckerProvider.get();
            app.logoutNotificationBus = sessionSignalProvider.get();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            eu.ixnerex.brasterandroid.ui.patients.PatientsInjector.injectDialogFactory(app, dialogFactory);
            // The Handler is bound to the main looper, whatever thread injection runs on.
            eu.ixnerex.brasterandroid.ui.patients.PatientsInjector.injectScreenFlow(app,
                    new eu.ixnerex.brasterandroid.ui.patients.PatientSearchFabController(new android.os.Handler(android.os.Looper.getMainLooper())));
            eu.ixnerex.brasterandroid.ui.patients.PatientsInjector.injectToolbarViewModel(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            // The list adapter inflates with the activity's own inflater.
            eu.ixnerex.brasterandroid.ui.patients.PatientsInjector.injectPatientListAdapter(app, new eu.ixnerex.brasterandroid.ui.patients.PatientListAdapter(
                    LayoutInflater.from(activity), new eu.ixnerex.brasterandroid.search.PatientFeaturesMapper(examinerInteractorProvider.get())));
        }

        /**
         * A new patient service and PatientSearchService per call, searching within the shared
         * selected unit repository.
         */
        private eu.ixnerex.brasterandroid.search.PatientSearchService patientSearchService() {
            return new eu.ixnerex.brasterandroid.search.PatientSearchService(
                    serviceModule.createPatientService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), selectedUnitRepositoryProvider.get());
        }

        @Override
        public void injectExaminationCreatePatientActivity(eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient.ExaminationCreatePatientActivity app) {
            app.presenter = withMobileData(new eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient.ExaminationCreatePatientPresenter(
                    new eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientNavigator(activityProvider.get(), examinationFlowProvider.get()),
                    examinationFlowProvider.get(), deviceControllerProvider.get(), sessionCleanerProvider.get(), lifecycleProvider.get(), ioSchedulerProvider.get(),
                    mainThreadSchedulerProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    examinationIngredientsRepositoryProvider.get(), serviceModule.createPatientService(apiRetrofitProvider.get(), httpErrorParserProvider.get()),
                    new eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider(examinerInteractorProvider.get())));
            injectCreatePatient(app);
        }

        /** The fields the create-patient screens share. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        private void injectCreatePatient(eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientActivity app) {
            // Both create-patient screens pass through here after setting their own presenter.
            DialogFactory dialogFactory = dialogFactory();
            app.authenticationVerifier = authorizationCheckerProvider.get();
            app.logoutNotificationBus = sessionSignalProvider.get();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientActivityMembersInjector.setDialogFactory(app, dialogFactory);
            eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientActivityMembersInjector.setToolbarViewModel(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientActivityMembersInjector.setAnimationController(app, new eu.ixnerex.brasterandroid.ui.createpatient.animation.CreatePatientAnimator());
        }

        @Override
        public void injectSelectMatrixActivity(eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity app) {
            Activity activity = activityProvider.get();
            ExaminationIngredientsRepository repository = examinationIngredientsRepositoryProvider.get();
            // A new ProcessGraph per injection, so this screen's graph, state machine, process and
            // frame collector belong to it alone.
            ProcessGraph p = new ProcessGraph();
            // One matrix selection per screen: its steps, transitions and presenter share it.
            MatrixSelectionFoil foil = MatrixSelectionFoilProvider.newInstance(currentlyAttachedMatrixHolderProvider.get(), repository);
            // The preferences-backed touchdown repository, unlike TheExaminationActivity's
            // database-backed one.
            TouchdownRepository touchdowns = selectorTouchdownRepositoryProvider.get();
            // The router's three handlers are suppliers, built when a transition needs them. They
            // share this screen's graph and touchdowns, and the restore one also gets the matrix
            // selection foil.
            MatrixTransitionRouter router = MatrixTransitionRouterFactory.newInstance(
                    () -> ChangeMatrixStateHandlerFactory.newInstance(p.graph, touchdowns, p.process),
                    () -> CleanMatrixStateHandlerFactory.newInstance(p.graph, repository),
                    () -> TouchdownRestoreProcessFactory.newInstance(p.graph, TouchdownMatrixSelectionInteractorFactory.newInstance(touchdowns, repository, foil), p.process));
            // The router is also a TransitionSelector; this gives it the empty, after-touchdown
            // and standard transitions over the same graph and state machine.
            p.injectTransitions(router);
            // Handlers are made on demand. cooldown and capture give new steps on each request but
            // share p.collector; the session handler gets a fresh ImageReader and foil processing
            // over the shared library.
            ExaminationStepHandlerRouter handlers = new ExaminationStepHandlerRouter(ImmediateStepFactory::create,
                    () -> MatrixSelectionFoilStepHandlerFactory.newInstance(foil), p::cooldown, p::capture,
                    () -> CollectTouchdownStepFactory.newInstance(p.collector, touchdowns, repository),
                    () -> ExaminationSessionFactory.newInstance(touchdowns, imageReader(), foil,
                            FoilProcessingControllerProvider.newInstance(FoilProcessProvider.newInstance(libraryProvider.get(), libraryInitializerProvider.get(), LibraryFoilProcessProvider.newInstance())),
                            MatrixCorrectnessCheckerFactory.newInstance(MatrixCorrectnessValidatorFactory.newInstance(currentlyAttachedMatrixHolderProvider.get(), libraryProvider.get()), repository)),
                    () -> MatrixInvalidationHandlerFactory.newInstance(touchdowns, p.process),
                    () -> ResetMatrixStepFactory.newInstance(foil, touchdowns));
            // The presenter holds the same process, state machine, router, foil and handlers as
            // the steps it drives.
            SelectMatrixActivityInjector.injectSelectMatrixPresenter(app, withMobileData(SelectMatrixPresenterFactory.createPresenter(
                    new SelectMatrixFlow(activity, examinationFlowProvider.get()), examinationFlowProvider.get(), deviceControllerProvider.get(), p.process,
                    new DefaultPresetProvider(), router, sessionCleanerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                    lifecycleProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    p.fsm, repository, deviceRegistrationInteractor(), appSettingsProvider.get(), new SelectMatrixBase(), foil, handlers,
                    new eu.ixnerex.brasterandroid.tutorial.TutorialManager(sharedPreferencesProvider.get(), authorizationCheckerProvider.get(), recentLoginRepositoryProvider.get()))));
            // One animation controller and one overlay presenter back the dirt level screens, the
            // matrix change screens, the tutorial router and the overlay controller alike.
            OverlayViewAnimationController animation = OverlayViewAnimationControllerFactory.newInstance(activity);
            InteractiveViewPresenter overlay = InteractiveViewPresenterFactory.newInstance(InteractiveViewInflaterFactory.newInstance(activity), animation);
            SelectMatrixActivityInjector.injectDirtLevelScreens(app, DirtLevelScreensFactory.newInstance(overlay, resourcesProvider.get(), repository));
            SelectMatrixActivityInjector.injectMatrixChangeScreens(app, MatrixChangeScreensFactory.newInstance(overlay, resourcesProvider.get()));
            SelectMatrixActivityInjector.injectRouter(app, new TutorialPresenter(overlay));
            SelectMatrixActivityInjector.injectComponent(app, new SelectMatrixTutorialPresenter(new TutorialPagesProvider(repository), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get()));
            SelectMatrixActivityInjector.injectOverlayController(app, overlay);
            SelectMatrixActivityInjector.injectOverlayViewAnimationController(app, animation);
            // MatrixDetector reads frames with a new ImageReader through the shared library; the
            // verifier hands results back on the main-thread scheduler.
            SelectMatrixActivityInjector.injectMatrixVerification(app, new MatrixVerifierController(
                    new eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier.MatrixVerifier(mainThreadSchedulerProvider.get(), new MatrixVerificationSourceImpl(new AttachedMatrixHelper(
                            new eu.ixnerex.brasterandroid.matrix.MatrixVerifier(deviceControllerProvider.get(), new MatrixDetector(libraryProvider.get(), imageReader(), libraryInitializerProvider.get(), repository),
                                    imageCreatorProvider.get(), ioSchedulerProvider.get(), repository)))),
                    new VerifierViewFactory(activity)));
            injectTouchdownBase(app);
        }

        /** The examination process of one screen: its graph and state machine, shared by its transitions, and the touchdown's frame collector, shared by its steps. */
        private final class ProcessGraph {
            /**
             * Field initializers run in declaration order, so process can take graph; the
             * collector's first-frame checker uses the shared library and image creator.
             */
            final GraphStateController graph = GraphStateControllerProvider.createController();
            final ProcessStateMachine fsm = ProcessStateProvider.createState();
            final eu.ixnerex.brasterandroid.examination.process.ExaminationProcess process = new eu.ixnerex.brasterandroid.examination.process.ExaminationProcess(graph, TouchdownQueueFactory.create());
            final TouchdownFrameCollector collector = TouchdownFrameCollectorFactory.newInstance(
                    TouchdownFirstFrameCheckerFactory.newInstance(libraryProvider.get(), libraryInitializerProvider.get()), imageCreatorProvider.get());

            /**
             * A new step per call, over the shared collector.
             */
            TouchdownStep cooldown() {
                return TouchdownStepFactory.newInstance(deviceControllerProvider.get(), collector);
            }

            /**
             * The frame count is provideSecondDebugValue, the same value maxCount gives the
             * touchdown repositories, but read from the settings at this call.
             */
            CaptureStep capture() {
                return CaptureStepFactory.newInstance(deviceControllerProvider.get(), collector, ioSchedulerProvider.get(), deviceModule.provideSecondDebugValue(appSettingsProvider.get()));
            }

            /**
             * Each provider builds its transition over this graph when asked; only the
             * after-touchdown one also takes fsm.
             */
            void injectTransitions(TransitionSelector selector) {
                TransitionSelectorInjector.injectEmptyTransitionProvider(selector, () -> EmptyTransitionFactory.newInstance(graph));
                TransitionSelectorInjector.injectAfterTouchdownTransitionProvider(selector, () -> ExaminationTransitionFactory.newInstance(graph, fsm));
                TransitionSelectorInjector.injectStandardTransitionProvider(selector, () -> StandardTransitionFactory.newInstance(graph));
            }
        }

        private ImageReader imageReader() {
            // cipherProvider's Crypto, the instance ImageFileWriter writes with.
            return new ImageReader(cipherProvider.get());
        }

        /** The fields every touchdown screen inherits. */
        private void injectTouchdownBase(eu.ixnerex.brasterandroid.ui.examination.flow.TouchdownBaseActivity<?> app) {
            // Shared by SelectMatrixActivity and TheExaminationActivity after each has set its
            // presenter; the panel, video overlay and thermogram controller use the module's
            // Activity.
            Activity activity = activityProvider.get();
            DialogFactory dialogFactory = dialogFactory();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            PresenterMembersInjector.injectHost(app, dialogFactory);
            PresenterMembersInjector.injectMessages(app, new BreastInfoPanel(activity, resourcesProvider.get()));
            PresenterMembersInjector.injectFlow(app, new BreastVideoOverlay(activity));
            PresenterMembersInjector.injectThermogramController(app, new ThermogramController(activity));
            PresenterMembersInjector.injectNavigation(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
        }

        @Override
        public void injectSelectMatrixTutorialView(eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialView app) {
            eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialViewInjector.injectTutorialPagerAdapter(app,
                    new eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.TutorialPagerAdapter(
                            new eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.TutorialViewCreator(activityProvider.get())));
        }

        @Override
        public void injectExaminationSuccessActivity(eu.ixnerex.brasterandroid.ui.examination.success.ExaminationSuccessActivity app) {
            // The presenter gets the package repository and unsent store, the same ones the
            // verification step and the sending service hold.
            app.presenter = withMobileData(eu.ixnerex.brasterandroid.ui.examination.success.SuccessPresenterFactory.create(
                    new eu.ixnerex.brasterandroid.ui.examination.success.ExaminationSuccessNavigator(activityProvider.get(), examinationFlowProvider.get()),
                    examinationFlowProvider.get(), deviceControllerProvider.get(), sessionCleanerProvider.get(),
                    internetConnectionCheckerProvider.get(), lifecycleProvider.get(), examinationPackageRepositoryProvider.get(),
                    unsentExaminationStoreProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                    analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), examinationIngredientsRepositoryProvider.get(),
                    deviceCredentialsStoreProvider.get(), selectedUnitRepositoryProvider.get()));
            // Stored on the activity first; the same object then goes into MobileDataDialogs.
            app.dialogFactory = dialogFactory();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(app.dialogFactory));
            app.toolbarViewModel = new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel();
        }

        @Override
        public void injectTheExaminationActivity(eu.ixnerex.brasterandroid.ui.examination.theexamination.TheExaminationActivity app) {
            Activity activity = activityProvider.get();
            ExaminationIngredientsRepository repository = examinationIngredientsRepositoryProvider.get();
            ProcessGraph p = new ProcessGraph();
            // The database-backed touchdown repository, unlike SelectMatrixActivity's.
            TouchdownRepositoryImpl touchdowns = touchdownRepositoryProvider.get();
            // create returns a provider, and get() builds the one selector at once. Its
            // transitions use this screen's graph and state machine, and the prepare transition
            // gets an ExaminationFlow over the touchdowns, matrix holder and package repository.
            StepTransitionSelector selector = StepTransitionSelectorFactory.create(() -> EmptyTransitionFactory.newInstance(p.graph),
                    () -> ExaminationTransitionFactory.newInstance(p.graph, p.fsm), () -> StandardTransitionFactory.newInstance(p.graph),
                    () -> VerificationTransitionFactory.newInstance(p.graph, examinationPackageRepositoryProvider.get()),
                    () -> PrepareTransitionFactory.newInstance(p.graph,
                            ExaminationFlowFactory.newInstance(touchdowns, repository, currentlyAttachedMatrixHolderProvider.get(), examinationPackageRepositoryProvider.get()), p.process)).get();
            // The verification step assembles the package: ExaminationProcess over the library,
            // metadata and touchdowns, and a writer into the external files directory with
            // cipherProvider's Crypto.
            StepHandlerResolver handlers = StepHandlerResolverFactory.newInstance(ImmediateStepFactory::create, p::cooldown, p::capture,
                    () -> ReleaseStepHandlerFactory.newInstance(p.collector, touchdowns, repository),
                    () -> ExaminationVerificationStepFactory.newInstance(
                            new eu.ixnerex.brasterandroid.examination.ExaminationProcess(libraryProvider.get(), ExaminationMetadataProviderFactory.newInstance(repository, gsonProvider.get(), applicationVersionProvider.get()), touchdowns, imageReader()),
                            touchdowns, ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                            ExaminationPackageWriterFactory.newInstance(externalFilesDirProvider.get(), cipherProvider.get()),
                            examinationPackageRepositoryProvider.get(), repository, imageReader()));
            ExaminationActivityInjector.injectPresenter(app, withMobileData(ExaminationPresenterFactory.newInstance(
                    ExaminationNavigatorFactory.newInstance(activity, examinationFlowProvider.get()), examinationFlowProvider.get(), deviceControllerProvider.get(), p.process,
                    TouchdownLayoutProviderFactory.create(), selector, sessionCleanerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                    lifecycleProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    p.fsm, repository, deviceRegistrationInteractor(), appSettingsProvider.get(), handlers)));
            // The check-fail overlay gets its own inflater and animation controller, shared with
            // nothing else on this screen.
            ExaminationActivityInjector.injectCheckFailViewController(app, CheckFailOverlayFactory.provideInstance(InteractiveViewPresenterFactory.newInstance(
                    InteractiveViewInflaterFactory.newInstance(activity), OverlayViewAnimationControllerFactory.newInstance(activity))));
            injectTouchdownBase(app);
        }

        @Override
        public void injectTheExaminationTutorialActivity(eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialActivity app) {
            // The tutorial presenter gets a new TutorialManager and definitions built over the
            // shared ingredients repository.
            eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialActivityMembersInjector.injectPresenter(app,
                    withMobileData(eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialPresenterFactory.newInstance(
                            new eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialNavigator(activityProvider.get(), examinationFlowProvider.get()),
                            examinationFlowProvider.get(), deviceControllerProvider.get(),
                            new eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialDefinitionsProvider(
                                    new eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialContentFactory(), examinationIngredientsRepositoryProvider.get()),
                            new eu.ixnerex.brasterandroid.tutorial.TutorialManager(sharedPreferencesProvider.get(), authorizationCheckerProvider.get(), recentLoginRepositoryProvider.get()),
                            sessionCleanerProvider.get(), lifecycleProvider.get(), appSettingsProvider.get(), analyticsTrackerProvider.get(),
                            examinationDeviceManagerProvider.get(), examinationIngredientsRepositoryProvider.get(), deviceCredentialsStoreProvider.get())));
            DialogFactory dialogFactory = dialogFactory();
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialActivityMembersInjector.injectDialogFactory(app, dialogFactory);
            eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialActivityMembersInjector.injectToolbarViewModel(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
        }

        @Override
        public void injectExaminationTutorialView(eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.component.ExaminationTutorialView app) {
            // The adapter builds its pages with the module's Activity.
            app.tutorialPagerAdapter = new eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialPagerAdapter(
                    new eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialViewCreator(activityProvider.get()));
        }

        @Override
        public void injectExaminationListingActivity(eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity app) {
            Activity activity = activityProvider.get();
            // One ObservableStatus goes both to the presenter and to the activity's info panel
            // field, so both see the same status object.
            eu.ixnerex.brasterandroid.ui.examination.ObservableStatus infoPanel = new eu.ixnerex.brasterandroid.ui.examination.ObservableStatus();
            // The sender picks one of three validators, each built only when requested.
            eu.ixnerex.brasterandroid.sending.unsent.UnsentExaminationSender sender = new eu.ixnerex.brasterandroid.sending.unsent.UnsentExaminationSender(examinerInteractorProvider.get(),
                    new eu.ixnerex.brasterandroid.sending.unsent.SendingValidatorSelector(
                            () -> new eu.ixnerex.brasterandroid.sending.unsent.state.ConsumerSendingValidator(examinerInteractorProvider.get()),
                            eu.ixnerex.brasterandroid.sending.unsent.state.ProBasicSendingValidatorFactory::newInstance,
                            eu.ixnerex.brasterandroid.sending.unsent.state.ProPremiumSendingValidatorFactory::newInstance),
                    new eu.ixnerex.brasterandroid.sending.unsent.navigation.SendingNavigator(activity));
            app.presenter = withMobileData(new eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.MyExaminationPresenter(
                    examinationRepository(), infoPanel, mainThreadSchedulerProvider.get(), lifecycleProvider.get(),
                    new eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingNavigator(activity, sender), examinerInteractorProvider.get()));
            // The adapter inflates with the activity's own inflater.
            app.examinationsAdapter = new eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListAdapter(LayoutInflater.from(activity));
            DialogFactory dialogFactory = dialogFactory();
            eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingInjector.injectToolbar(app, dialogFactory);
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            eu.ixnerex.brasterandroid.ui.examinations.ExaminationsPresenterInjector.injectToolbar(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            eu.ixnerex.brasterandroid.ui.examinations.ExaminationsPresenterInjector.injectInfoPanel(app, infoPanel);
        }

        /**
         * A new ExaminationApi and repository per call.
         */
        private eu.ixnerex.brasterandroid.model.ExaminationRepository examinationRepository() {
            return new eu.ixnerex.brasterandroid.model.ExaminationRepository(
                    serviceModule.createExaminationService(apiRetrofitProvider.get(), httpErrorParserProvider.get()), examinerInteractorProvider.get());
        }

        @Override
        public void injectExaminationPatientListingActivity(eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.ExaminationPatientListingActivity app) {
            Activity activity = activityProvider.get();
            DialogFactory dialogFactory = dialogFactory();
            eu.ixnerex.brasterandroid.ui.examination.navigation.ExaminationNavigator navigator = new eu.ixnerex.brasterandroid.ui.examination.navigation.ExaminationNavigator(activity, examinationFlowProvider.get());
            ExaminerInteractor examiner = examinerInteractorProvider.get();
            // The same start-examination graph the dashboard fragment builds: a controller and
            // seven validators over one interactor, the selected-device validator with a new
            // AutoSelectSsidUseCase.
            ExaminationStartPresenter examinationStart = new ExaminationStartPresenter(
                    new ExaminationController(examinationFlowProvider.get(), deviceControllerProvider.get(), examinationDeviceManagerProvider.get(), sessionCleanerProvider.get(), restoreControllerProvider.get(), examiner),
                    new ExaminationValidator(new MemoryValidator(new StorageInfo(contextProvider.get())), new BatteryValidator(contextProvider.get()),
                            new CreditsValidator(examiner), new BreastSizeValidator(examiner), new SelectedIxnerexValidator(autoSelectSsid()),
                            new MatricesExpiryValidator(examiner), new UnsentExaminationValidator(examiner)),
                    examinationDeviceManagerProvider.get(), examinationIngredientsRepositoryProvider.get(), navigator, new ValidationErrorMapper(), examiner);
            // Shared again between the presenter and the info panel field.
            eu.ixnerex.brasterandroid.ui.examination.ObservableStatus infoPanel = new eu.ixnerex.brasterandroid.ui.examination.ObservableStatus();
            eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationActivity_MembersInjector.injectPresenter(app, withMobileData(
                    new eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationPresenter(examinationRepository(), infoPanel,
                            mainThreadSchedulerProvider.get(), new eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationNavigator(activity),
                            lifecycleProvider.get(), examinationStart, new eu.ixnerex.brasterandroid.search.PatientFeaturesMapper(examiner))));
            eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationActivity_MembersInjector.injectDisplayHelper(app, dialogFactory);
            eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationActivity_MembersInjector.injectViewModel(app,
                    new eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationViewModel());
            eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationActivity_MembersInjector.injectResourceProvider(app, new DialogPresenter(dialogFactory, new LinkLauncher(), navigator));
            eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationActivity_MembersInjector.injectMyExaminationNavigator(app,
                    new eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListAdapter(LayoutInflater.from(activity)));
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
            eu.ixnerex.brasterandroid.ui.examinations.ExaminationsPresenterInjector.injectToolbar(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            eu.ixnerex.brasterandroid.ui.examinations.ExaminationsPresenterInjector.injectInfoPanel(app, infoPanel);
        }

        @Override
        public void injectExaminationListingPatientSearchActivity(eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient.ExaminationListingPatientSearchActivity app) {
            app.presenter = withMobileData(new eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient.ExaminationListingPresenter(
                    new eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient.ExaminationListingNavigator(activityProvider.get(), examinationFlowProvider.get()),
                    examinationFlowProvider.get(), deviceControllerProvider.get(), sessionCleanerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                    lifecycleProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    examinationIngredientsRepositoryProvider.get(), patientSearchService(), examinerInteractorProvider.get()));
            injectPatientSearch(app);
        }

        @Override
        public void injectExaminationSendingActivity(eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivity app) {
            DialogFactory dialogFactory = dialogFactory();
            // The presenter holds the shared ExaminationProgress, the instance
            // ExaminationSendingService also receives.
            eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivityMembersInjector.injectPresenter(app, withMobileData(new eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingPresenter(
                    new eu.ixnerex.brasterandroid.ui.sending.DashboardNavigator(activityProvider.get()), lifecycleProvider.get(), examinationProgressProvider.get(),
                    contextProvider.get(), examinerInteractorProvider.get(), mainThreadSchedulerProvider.get(), unsentExaminationStoreProvider.get())));
            eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivityMembersInjector.injectDialogFactory(app, dialogFactory);
            eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivityMembersInjector.injectToolbarViewModel(app, new eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel());
            eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivityMembersInjector.injectAnimationController(app, new eu.ixnerex.brasterandroid.ui.sending.transition.SendingAnimator());
            BaseActivityInjector.injectMobileDataDialogFactory(app, mobileDataDialogs(dialogFactory));
        }

        @Override
        public void injectExaminationSendingPatientSearchActivity(eu.ixnerex.brasterandroid.ui.sending.searchpatient.ExaminationSendingPatientSearchActivity app) {
            // This screen's presenter field is named presenter1.
            app.presenter1 = withMobileData(new eu.ixnerex.brasterandroid.ui.sending.searchpatient.ExaminationSendingPatientPresenter(
                    new eu.ixnerex.brasterandroid.ui.sending.searchpatient.ExaminationSendingNavigator(activityProvider.get(), examinationFlowProvider.get()),
                    examinationFlowProvider.get(), deviceControllerProvider.get(), sessionCleanerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(),
                    lifecycleProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    examinationIngredientsRepositoryProvider.get(), patientSearchService(), examinerInteractorProvider.get(), unsentExaminationStoreProvider.get()));
            injectPatientSearch(app);
        }

        @Override
        public void injectExaminationSendingCreatePatientActivity(eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient.ExaminationSendingCreatePatientActivity app) {
            // This presenter also gets the shared unsent examination store.
            app.presenter = withMobileData(new eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient.ExaminationSendingCreatePatientPresenter(
                    new eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientNavigator(activityProvider.get(), examinationFlowProvider.get()),
                    examinationFlowProvider.get(), deviceControllerProvider.get(), sessionCleanerProvider.get(), lifecycleProvider.get(), ioSchedulerProvider.get(),
                    mainThreadSchedulerProvider.get(), analyticsTrackerProvider.get(), examinationDeviceManagerProvider.get(), deviceCredentialsStoreProvider.get(),
                    examinationIngredientsRepositoryProvider.get(), serviceModule.createPatientService(apiRetrofitProvider.get(), httpErrorParserProvider.get()),
                    new eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider(examinerInteractorProvider.get()), examinerInteractorProvider.get(),
                    unsentExaminationStoreProvider.get()));
            injectCreatePatient(app);
        }
    }

    /** The graph of one fragment: its module's bindings on top of the application's. */
    private final class UiInjectorImpl implements UiInjector {
        /**
         * Per fragment; like the activity injector it reaches the application's providers
         * directly.
         */
        private final FragmentModule module;
        private final Provider<Activity> activityProvider;
        private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

        UiInjectorImpl(FragmentModule module) {
            this.module = module;
            // Both are lambdas that call the module on every get().
            this.activityProvider = () -> ProvideActivityFactory.provideActivity(module);
            this.lifecycleProvider = () -> ProvideLifecycleFactory.provideLifecycle(module);
        }

        @Override
        public void injectLogin(LoginFragment fragment) {
            Activity activity = activityProvider.get();
            // The fragment and the presenter get the same ObservableStatus.
            ObservableStatus viewModel = new ObservableStatus();
            // The adapter's inflater, resources and credentials list are set by field injection
            // before it is handed on.
            CredentialsAdapter credentialsAdapter = new CredentialsAdapter();
            ScreenDependenciesInjector.injectLayoutInflater(credentialsAdapter, layoutInflaterProvider.get());
            ScreenDependenciesInjector.injectResources(credentialsAdapter, resourcesProvider.get());
            ScreenDependenciesInjector.injectDependency(credentialsAdapter, credentialsListProvider.get());
            DashboardNavigator navigator = new DashboardNavigator();
            eu.ixnerex.brasterandroid.ui.login.ActivityInjector.injectActivity(navigator, activity);
            // Password reset goes through the local server client, while the local server URL
            // lookup and the manual download go through the authenticator client; the URL store is
            // the shared one. manualStorage() runs twice here, so the downloader and the presenter
            // hold separate objects over the same path.
            LoginPresenter presenter = withMobileData(new LoginPresenter(
                    new ResetPasswordRepository(serviceModule.createResetPasswordService(localServerRetrofitProvider.get(), httpErrorParserProvider.get()),
                            serviceModule.createLocalServerUrlService(authRetrofitProvider.get(), httpErrorParserProvider.get()),
                            localServerUrlStoreProvider.get(), sha256HasherProvider.get(), ioSchedulerProvider.get()),
                    lifecycleProvider.get(),
                    navigator,
                    new AppStoreOpener(activity),
                    credentialsListProvider.get(),
                    viewModel,
                    new HardLogoutGuard(recentLoginRepositoryProvider.get(), logoutLifecycleCallbacksProvider.get(), appSettingsProvider.get()),
                    recentLoginRepositoryProvider.get(),
                    ioSchedulerProvider.get(),
                    mainThreadSchedulerProvider.get(),
                    analyticsTrackerProvider.get(),
                    unlockCoordinatorProvider.get(),
                    examinerInteractorProvider.get(),
                    new ManualDownloader(serviceModule.createManualService(authRetrofitProvider.get(), httpErrorParserProvider.get()), manualStorage()),
                    manualStorage(),
                    new AgreementChecker(examinerInteractorProvider.get()),
                    logSenderProvider.get(),
                    new LinkLauncher(),
                    new SelectedUnitLoader(selectedUnitRepositoryProvider.get(), dataCacheProvider.get()),
                    autoSelectSsid(),
                    new UnsentExaminationUpdater(examinerInteractorProvider.get(), unsentExaminationStoreProvider.get())));
            DialogFactory dialogFactory = ProvideHelperFactory.provideHelper(module);
            BaseFragmentInjector.injectMobileDataDialogFactory(fragment, mobileDataDialogs(dialogFactory));
            ScreenModelInjector.injectObservableStatus(fragment, viewModel);
            ScreenModelInjector.injectHandler(fragment, presenter);
            ScreenModelInjector.injectScreenDependencies(fragment, credentialsAdapter);
            ScreenModelInjector.injectDialogFactory(fragment, dialogFactory);
            ScreenModelInjector.injectNavigator(fragment, new NotificationBar());
            ScreenModelInjector.injectRouter(fragment, new LoginFormController());
        }

        @Override
        public void injectDashboardC(eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment fragment) {
            Activity activity = activityProvider.get();
            DialogFactory dialogFactory = ProvideHelperFactory.provideHelper(module);
            ExaminationNavigator navigator = new ExaminationNavigator(activity, examinationFlowProvider.get());
            // One SummaryViewModel per injection, given both to the presenter and to the fragment
            // field.
            SummaryViewModel viewModel = new SummaryViewModel();
            ExaminerInteractor examiner = examinerInteractorProvider.get();
            // Built the same way as the patient listing screen's start-examination graph.
            ExaminationStartPresenter examinationStart = new ExaminationStartPresenter(
                    new ExaminationController(examinationFlowProvider.get(), deviceControllerProvider.get(), examinationDeviceManagerProvider.get(), sessionCleanerProvider.get(), restoreControllerProvider.get(), examiner),
                    new ExaminationValidator(new MemoryValidator(new StorageInfo(contextProvider.get())), new BatteryValidator(contextProvider.get()),
                            new CreditsValidator(examiner), new BreastSizeValidator(examiner), new SelectedIxnerexValidator(autoSelectSsid()),
                            new MatricesExpiryValidator(examiner), new UnsentExaminationValidator(examiner)),
                    examinationDeviceManagerProvider.get(), examinationIngredientsRepositoryProvider.get(), navigator, new ValidationErrorMapper(), examiner);
            // The four synchronizers are new for this fragment and write into the same
            // repositories as the unlock coordinator's.
            fragment.presenter = withMobileData(DashboardFactory.create(new eu.ixnerex.brasterandroid.ui.dashboard.DashboardNavigator(), lifecycleProvider.get(), mainThreadSchedulerProvider.get(),
                    authorizationCheckerProvider.get(), profileSynchronizer(), viewModel, internetConnectionCheckerProvider.get(), examinationStart,
                    new SelectedUnitLoader(selectedUnitRepositoryProvider.get(), dataCacheProvider.get()), selectedUnitRepositoryProvider.get(),
                    unitsSynchronizer(), patientFeaturesSynchronizer(), documentLanguageSynchronizer(), dataCacheProvider.get()));
            BaseFragmentInjector.injectMobileDataDialogFactory(fragment, mobileDataDialogs(dialogFactory));
            fragment.viewModel = viewModel;
            fragment.dialogFactory = dialogFactory;
            fragment.examinationDialogs = new DialogPresenter(dialogFactory, new LinkLauncher(), navigator);
        }

        @Override
        public void injectDashboardK(eu.ixnerex.brasterandroid.ui.dashboard.DashboardDrawerFragment fragment) {
            // The drawer presenter gets the module's Activity, the shared SessionSignal and a
            // WebPageNavigator over a new LinkLauncher.
            DashboardPresenter2 presenter = withMobileData(DashboardPresenterFactory.create(lifecycleProvider.get(), sessionSignalProvider.get(), activityProvider.get(), new WebPageNavigator(new LinkLauncher()), examinerInteractorProvider.get()));
            DialogFactory dialogFactory = ProvideHelperFactory.provideHelper(module);
            BaseFragmentInjector.injectMobileDataDialogFactory(fragment, mobileDataDialogs(dialogFactory));
            DashboardDrawerFragmentInjector.injectPresenter(fragment, presenter);
            DashboardDrawerFragmentInjector.injectDialogHelper(fragment, dialogFactory);
        }

        @Override
        public void injectDashboardU(eu.ixnerex.brasterandroid.ui.dashboard.certificates.CertificatesFragment fragment) {
            CertificatesFragmentInjector.injectCertificatesListAdapter(fragment, new CertificateAdapter(layoutInflaterProvider.get()));
        }

        @Override
        public void injectContraindications(eu.ixnerex.brasterandroid.ui.dashboard.contraindications.ContraindicationsFragment fragment) {
            // It shows a fixed text and has nothing to inject.
        }

        @Override
        public void injectManual(eu.ixnerex.brasterandroid.ui.dashboard.manual.ManualFragment fragment) {
            // One ManualStorage shared by the downloader and the presenter here.
            ManualStorage storage = manualStorage();
            DialogFactory dialogFactory = ProvideHelperFactory.provideHelper(module);
            BaseFragmentInjector.injectMobileDataDialogFactory(fragment, mobileDataDialogs(dialogFactory));
            // The manual service is made from the authenticator Retrofit, as on the login screen.
            ManualFragmentInjector.injectPresenter(fragment, withMobileData(ManualPresenterFactory.create(
                    new ManualDownloader(serviceModule.createManualService(authRetrofitProvider.get(), httpErrorParserProvider.get()), storage), storage, lifecycleProvider.get())));
            ManualFragmentInjector.injectDialogFactory(fragment, dialogFactory);
        }

        @Override
        public void injectSettings(eu.ixnerex.brasterandroid.ui.dashboard.settings.SettingsFragment fragment) {
            // This presenter is not passed through withMobileData and gets only the mobile data
            // limit service.
            SettingsFragmentInjector.injectPresenter(fragment, new SettingsPresenter(mobileDataLimitServiceProvider.get()));
        }

        @Override
        public void injectProfile(eu.ixnerex.brasterandroid.ui.profile.ProfileFragment fragment) {
            DialogFactory dialogFactory = ProvideHelperFactory.provideHelper(module);
            BaseFragmentInjector.injectMobileDataDialogFactory(fragment, mobileDataDialogs(dialogFactory));
            // The profile presenter gets the shared recent login repository and examiner
            // interactor.
            ProfileInjector.injectPresenter(fragment, withMobileData(ProfilePresenterFactory.proxyProvideInstance(
                    recentLoginRepositoryProvider.get(), examinerInteractorProvider.get(), new LinkLauncher(), lifecycleProvider.get())));
            ProfileInjector.injectRouter(fragment, dialogFactory);
        }
    }
}
