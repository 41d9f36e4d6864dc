/*
 * Exercises the app's Retrofit services, built through ServiceModule with HttpErrorParser, against
 * a ServerReplacement listening on the port of Settings.api.central_url. Each test gets two OkHttp
 * clients: signIn carries BasicAuthInterceptor for the login, local-server and password-reset
 * calls, and api carries a TokenInterceptor given the shared CredentialsStore. Tests that call api
 * log in and save the tokens into that store first. Server errors arrive as the app's own
 * exception types.
 */
package eu.ixnerex.brasterandroid.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.auth.AuthenticationData;
import eu.ixnerex.brasterandroid.auth.CredentialsStore;
import eu.ixnerex.brasterandroid.model.AuthService;
import eu.ixnerex.brasterandroid.model.AuthenticationResponse;
import eu.ixnerex.brasterandroid.model.DeviceForRegister;
import eu.ixnerex.brasterandroid.model.DeviceForUnregister;
import eu.ixnerex.brasterandroid.model.DocumentLanguage;
import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.model.ExaminationAlreadyUploadedException;
import eu.ixnerex.brasterandroid.model.ExaminationApi;
import eu.ixnerex.brasterandroid.model.ExaminationPage;
import eu.ixnerex.brasterandroid.model.ExaminationStatus;
import eu.ixnerex.brasterandroid.model.InvalidAccessTokenException;
import eu.ixnerex.brasterandroid.model.InvalidCredentialsException;
import eu.ixnerex.brasterandroid.model.LocalServerApi;
import eu.ixnerex.brasterandroid.model.MobileApi;
import eu.ixnerex.brasterandroid.model.NewPatient;
import eu.ixnerex.brasterandroid.model.NoSuchUserException;
import eu.ixnerex.brasterandroid.model.NotEnoughFundsException;
import eu.ixnerex.brasterandroid.model.PasswordResetApi;
import eu.ixnerex.brasterandroid.model.PatientApi;
import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.model.PatientSearchApi;
import eu.ixnerex.brasterandroid.model.PatientsPage;
import eu.ixnerex.brasterandroid.model.ResetPasswordRequest;
import eu.ixnerex.brasterandroid.model.ServiceModule;
import eu.ixnerex.brasterandroid.model.TokenRevokeApi;
import eu.ixnerex.brasterandroid.model.expression.Expression;
import eu.ixnerex.brasterandroid.model.expression.ExpressionType;
import eu.ixnerex.brasterandroid.model.expression.Operator;
import eu.ixnerex.brasterandroid.network.environment.Environment;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import eu.ixnerex.brasterandroid.network.interceptor.BasicAuthInterceptor;
import eu.ixnerex.brasterandroid.network.interceptor.TokenInterceptor;
import eu.ixnerex.stubs.server.ServerReplacement;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit services, wrapped by ServiceModule, with the app's interceptors, against the server
 * replacement that Settings.api.central_url points at.
 */
public class ServerTest {
    /**
     * The server is constructed with these credentials, and the login sends
     * ServerReplacement.sha256 of EMAIL as the user name.
     */
    private static final String EMAIL = "examiner@example.org";
    private static final String PASSWORD = "secret";

    private final Gson gson = new Gson();
    private final ServiceModule services = new ServiceModule();
    private final HttpErrorParser errorParser = new HttpErrorParser(gson);
    /**
     * One store per test: logInAndStoreToken writes the tokens into it, and the api client's
     * TokenInterceptor is given this same instance.
     */
    private final CredentialsStore credentials = new CredentialsStore();
    private ServerReplacement server;
    private Environment environment;
    private Retrofit signIn;
    private Retrofit api;

    @Before
    public void startServer() throws Exception {
        // The server listens on the central URL's port, and the Environment is built from that
        // same URL, so its base URL reaches the server.
        HttpUrl central = HttpUrl.get(Settings.api.central_url);
        server = new ServerReplacement(EMAIL, PASSWORD);
        server.start(central.port());
        environment = new Environment(central, HttpLoggingInterceptor.Level.BASIC);
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.level(environment.getLogLevel());
        // OkHttp runs application interceptors in the order added, so the logger, added last, sees
        // each request after the auth interceptor has changed it.
        signIn = retrofit(new OkHttpClient.Builder().addInterceptor(new PassthroughInterceptor()).addInterceptor(new BasicAuthInterceptor()).addInterceptor(logger).build());
        TokenInterceptor tokens = new TokenInterceptor();
        tokens.tokenStorage = credentials;
        // The api client differs only in its auth interceptor, which takes tokens from the
        // credentials store instead of using basic auth.
        api = retrofit(new OkHttpClient.Builder().addInterceptor(new PassthroughInterceptor()).addInterceptor(tokens).addInterceptor(logger).build());
    }

    /** The Retrofit the app's NetworkModule builds: RxJava 2 calls, Gson bodies, the environment's base URL. */
    private Retrofit retrofit(OkHttpClient client) {
        // Both clients share this setup, so the two Retrofits differ only in their OkHttp client.
        return new Retrofit.Builder().client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(environment.getBaseUrl()).build();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private AuthenticationResponse logIn(String password) {
        AuthService auth = services.createAuthenticationService(signIn, errorParser);
        // The third argument is the grant type; blockingFirst rethrows a failed login, so tests
        // that need the error use failure() instead.
        return auth.authenticate(ServerReplacement.sha256(EMAIL), password, "password").blockingFirst();
    }

    private void logInAndStoreToken() {
        AuthenticationResponse response = logIn(PASSWORD);
        // blockingFirst waits until the save has emitted, so the token is stored before the next
        // api call goes out.
        credentials.saveAuthenticationData(new AuthenticationData(response.getAccessToken(), response.getRefreshToken(), response.getServerUrl())).blockingFirst();
    }

    /** The error a call ends with. */
    private static Throwable failure(Observable<?> call) {
        TestObserver<?> observer = call.test();
        observer.awaitTerminalEvent();
        // Only the first error is read; a call that completes without error leaves the list empty
        // and get(0) throws, failing the test.
        return observer.errors().get(0);
    }

    @Test
    public void loginGivesTokensAndTheServerHost() {
        AuthenticationResponse response = logIn(PASSWORD);
        assertNotNull(response.getAccessToken());
        assertNotNull(response.getRefreshToken());
        assertEquals("https://127.0.0.1", response.getServerUrl());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() {
        AuthService auth = services.createAuthenticationService(signIn, errorParser);
        Throwable error = failure(auth.authenticate(ServerReplacement.sha256(EMAIL), "wrong", "password"));
        assertTrue(error instanceof InvalidCredentialsException);
        // The message is the one the server sent, carried into InvalidCredentialsException by the
        // error parser.
        assertEquals("Bad credentials", error.getMessage());
    }

    @Test
    public void revokedTokenNoLongerWorks() {
        logInAndStoreToken();
        PatientApi profile = services.createUserService(api, errorParser);
        assertEquals(EMAIL, profile.getUserProfile().blockingFirst().getEmail());
        TokenRevokeApi revoke = services.createRevokeService(api, errorParser);
        // The token revoked is the one the interceptor attaches, read back from the store, so the
        // next profile call goes out with a revoked token.
        revoke.revokeToken(credentials.loadAuthenticationData().blockingFirst().getAccessToken()).blockingFirst();
        // The same PatientApi instance is reused; only the server's view of the token has changed.
        Throwable error = failure(profile.getUserProfile());
        assertTrue(error instanceof InvalidAccessTokenException);
        assertTrue(error.getMessage().startsWith("Invalid access token"));
    }

    @Test
    public void createdPatientIsFoundBySearch() {
        logInAndStoreToken();
        PatientSearchApi patients = services.createPatientService(api, errorParser);
        // fetchPatients is what sends a NewPatient here; a second patient is added so that the
        // search has to filter.
        patients.fetchPatients(new NewPatient("1980-05-02", "P-1", 1, new DocumentLanguage("en"))).blockingFirst();
        patients.fetchPatients(new NewPatient("1975-01-01", "Q-2", 1, new DocumentLanguage("en"))).blockingFirst();

        // A LEAF expression compares one field with one value and has no children; here
        // externalPatientId must be EQUAL to P-1.
        Expression byId = new Expression(ExpressionType.LEAF, "externalPatientId", "P-1", Operator.EQUAL, Collections.<Expression>emptyList());
        // Page 0 of size 10, sorted by externalPatientId ascending; a single match fits on one
        // page, so getLast is true.
        PatientsPage page = patients.searchPatients(0, 10, "externalPatientId,asc", 1, byId).blockingFirst();

        assertEquals(1, page.getContent().size());
        PatientData found = page.getContent().get(0);
        assertEquals("P-1", found.getExternalPatientId());
        assertTrue(page.getLast());
    }

    @Test
    public void examinationIsCreatedUploadedAndListedAndASecondUploadConflicts() {
        logInAndStoreToken();
        MobileApi devices = services.createDeviceService(api, errorParser);
        // The examination is created for the device registered here under the same serial.
        devices.putDevice(new DeviceForRegister("IXNEREX-1", "pw")).blockingFirst();
        // Without this grant the creation is refused, as examinationWithoutCreditsIsRefused shows.
        server.grantExaminations(1, 0);
        ExaminationApi examinations = services.createExaminationService(api, errorParser);

        int id = examinations.createExamination("IXNEREX-1", null, null, false).blockingFirst().getExaminationId();
        // The package body is four bytes, so the server's stored copy must be four bytes long.
        RequestBody tarball = RequestBody.create(new byte[]{1, 2, 3, 4}, MediaType.get("application/x-tar"));
        examinations.uploadAttachment(id, tarball).blockingFirst();

        assertEquals(4, server.uploadedPackage(id).length);
        // Uploading the same body again for the same id is refused with
        // ExaminationAlreadyUploadedException.
        assertTrue(failure(examinations.uploadAttachment(id, tarball)) instanceof ExaminationAlreadyUploadedException);
        List<Expression> none = new ArrayList<>();
        // An AND expression with no child expressions; sorted by date descending, the examination
        // just uploaded is the first entry.
        ExaminationPage page = examinations.getMyExaminations(0, 10, "examinationDate,desc", new Expression(ExpressionType.AND, null, null, null, none, 14, null)).blockingFirst();
        Examination listed = page.getContent().get(0);
        assertEquals(ExaminationStatus.COMPLETED, listed.getCurrentStatus());
    }

    @Test
    public void examinationWithoutCreditsIsRefused() {
        logInAndStoreToken();
        services.createDeviceService(api, errorParser).putDevice(new DeviceForRegister("IXNEREX-1", "pw")).blockingFirst();
        ExaminationApi examinations = services.createExaminationService(api, errorParser);
        // The device is registered but no examinations are granted, so the creation ends in
        // NotEnoughFundsException.
        assertTrue(failure(examinations.createExamination("IXNEREX-1", null, null, false)) instanceof NotEnoughFundsException);
    }

    @Test
    public void deviceIsRegisteredAndUnregistered() {
        logInAndStoreToken();
        MobileApi devices = services.createDeviceService(api, errorParser);
        devices.putDevice(new DeviceForRegister("IXNEREX-7", "pw")).blockingFirst();
        assertEquals("IXNEREX-7", devices.getDevices().blockingFirst().get(0).getDeviceId());

        // Unregistering takes a list of device ids; once the only device is deleted, the list
        // comes back empty.
        devices.deleteDevices(Collections.singletonList(new DeviceForUnregister("IXNEREX-7"))).blockingFirst();
        assertTrue(devices.getDevices().blockingFirst().isEmpty());
    }

    @Test
    public void passwordResetGoesToTheUsersLocalServer() {
        // These calls go through signIn, so no stored token is needed; the local-server lookup is
        // keyed by the hashed e-mail.
        LocalServerApi localServer = services.createLocalServerUrlService(signIn, errorParser);
        assertEquals("https://127.0.0.1", localServer.getLocalServer(ServerReplacement.sha256(EMAIL)).blockingFirst().getLocalServerUrl());
        PasswordResetApi reset = services.createResetPasswordService(signIn, errorParser);
        reset.resetPassword(new ResetPasswordRequest(EMAIL)).blockingFirst();
        // The server records the e-mail of each reset request, and exactly this one must be
        // recorded.
        assertEquals(Collections.singletonList(EMAIL), server.passwordResets());
        // An address the server does not know ends in NoSuchUserException.
        assertTrue(failure(localServer.getLocalServer(ServerReplacement.sha256("nobody@example.org"))) instanceof NoSuchUserException);
    }
}
