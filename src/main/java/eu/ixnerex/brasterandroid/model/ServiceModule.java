/*
 * Builds each network API from a shared Retrofit instance and pairs it with a wrapper that
 * receives the same HttpErrorParser. Injection factories such as CameraServiceFactory and
 * DeviceServiceFactory call these methods on each request for a service. Every method follows the
 * same two steps: retrofit.create turns the annotated interface into a proxy, and then that proxy
 * goes into a new wrapper that implements the same return type. Callers never see the bare proxy.
 * No state is held between calls, so each call produces a new proxy and a new wrapper.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.model.version.AppVersionApi;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import retrofit2.Retrofit;

/**
 * Creates the Retrofit services, each wrapped so that HTTP errors are mapped to exceptions.
 */
public final class ServiceModule {
    /**
     * The proxy made here issues the HTTP calls; the wrapper is what callers get.
     */
    public final AuthService createAuthenticationService(final Retrofit retrofit, final HttpErrorParser errorParser) {
        final AuthService service = retrofit.create(AuthService.class);
        return new ErrorHandlingAuthService(service, errorParser);
    }

    /**
     * CameraServiceFactory calls this method. A new wrapper is always returned, so the factory's
     * null check never fires on this path.
     */
    public final CameraConfigurationService createCameraService(final Retrofit retrofit,
                                                                final HttpErrorParser errorParser) {
        final CameraConfigurationService service = retrofit.create(CameraConfigurationService.class);

        return new ErrorHandlingConfigurationService(service, errorParser);
    }

    /**
     * LanguageServiceWrapper routes a failed getLanguages through handleNetworkError with status
     * 401.
     */
    public final LanguagesApi createDocumentLanguageService(final Retrofit retrofit,
                                                            final HttpErrorParser errorParser) {
        final LanguagesApi service = retrofit.create(LanguagesApi.class);

        return new LanguageServiceWrapper(service, errorParser);
    }

    /**
     * AuthServiceWrapper wraps the LocalServerApi proxy here, so it must implement LocalServerApi
     * for this return to compile.
     */
    public final LocalServerApi createLocalServerUrlService(final Retrofit retrofit,
                                                            final HttpErrorParser errorParser) {
        final LocalServerApi service = retrofit.create(LocalServerApi.class);
        return new AuthServiceWrapper(service, errorParser);
    }

    /**
     * The SendLogServiceWrapper must implement LogService, because it is returned as one.
     */
    public final LogService createLogService(final Retrofit retrofit, final HttpErrorParser errorParser) {
        final LogService service = retrofit.create(LogService.class);
        return new SendLogServiceWrapper(service, errorParser);
    }

    public final UnitsService createUnitService(final Retrofit retrofit,
                                                final HttpErrorParser errorParser) {
        final UnitsService service = retrofit.create(UnitsService.class);

        return new ErrorHandlingUnitsService(service, errorParser);
    }

    public final PatientSearchApi createPatientService(final Retrofit retrofit, final HttpErrorParser errorParser) {
        final PatientSearchApi service = retrofit.create(PatientSearchApi.class);

        return new PatientsServiceWrapper(service, errorParser);
    }

    /**
     * Creates a PatientApi proxy and returns it wrapped by ProfileAndKeyServiceWrapper.
     */
    public final PatientApi createUserService(final Retrofit retrofit,
                                              final HttpErrorParser errorParser) {
        final PatientApi service = retrofit.create(PatientApi.class);

        return new ProfileAndKeyServiceWrapper(service, errorParser);
    }

    public final PushDeviceApi createPushNotificationsService(final Retrofit retrofit,
                                                              final HttpErrorParser errorParser) {
        final PushDeviceApi service = retrofit.create(PushDeviceApi.class);

        return new PushNotificationServiceWrapper(service, errorParser);
    }

    /**
     * DeviceServiceFactory.provideDeviceService reaches this method for each injected MobileApi.
     */
    public final MobileApi createDeviceService(final Retrofit retrofit,
                                               final HttpErrorParser errorParser) {
        final MobileApi service = retrofit.create(MobileApi.class);

        return new DeviceServiceWrapper(service, errorParser);
    }

    public final TokenRevokeApi createRevokeService(
        final Retrofit retrofit,
        final HttpErrorParser errorParser
    ) {
        final TokenRevokeApi service = retrofit.create(TokenRevokeApi.class);

        return new LogoutServiceWrapper(service, errorParser);
    }

    public final FeaturesApi createPatientFeaturesService(final Retrofit retrofit,
                                                                 final HttpErrorParser errorParser) {
        final FeaturesApi service = retrofit.create(FeaturesApi.class);

        return new PatientFeaturesServiceWrapper(service, errorParser);
    }

    public final PasswordResetApi createResetPasswordService(final Retrofit retrofit,
                                                             final HttpErrorParser errorParser) {
        final PasswordResetApi service = retrofit.create(PasswordResetApi.class);

        return new PasswordResetServiceWrapper(service, errorParser);
    }

    public final AppVersionApi createForceUpdateService(final Retrofit retrofit, final HttpErrorParser errorParser) {
        final AppVersionApi service = retrofit.create(AppVersionApi.class);

        return new AppSupportServiceWrapper(service, errorParser);
    }

    /**
     * ExaminationServiceWrapper applies its per-endpoint 400, 401, 403 and 409 mappings on top of
     * this proxy.
     */
    public final ExaminationApi createExaminationService(final Retrofit retrofit, final HttpErrorParser errorParser) {
        final ExaminationApi service = retrofit.create(ExaminationApi.class);

        return new ExaminationServiceWrapper(service, errorParser);
    }

    /**
     * Wraps the streaming download interface; the URL is given per call rather than taken from the
     * base URL.
     */
    public final ManualService createManualService(final Retrofit retrofit, final HttpErrorParser errorParser) {
        final ManualService service = retrofit.create(ManualService.class);

        return new ErrorHandlingFileDownloadService(service, errorParser);
    }

    public final MobileSyncApi createServerTimeService(final Retrofit retrofit, final HttpErrorParser errorParser) {
        final MobileSyncApi service = retrofit.create(MobileSyncApi.class);

        return new ErrorHandlingServerTimeService(service, errorParser);
    }
}
