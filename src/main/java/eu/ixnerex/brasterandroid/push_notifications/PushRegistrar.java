package eu.ixnerex.brasterandroid.push_notifications;

import com.google.firebase.iid.FirebaseInstanceId;

import e.c.a.b.f.h_2;

import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.model.GCMDeviceRequest;
import eu.ixnerex.brasterandroid.model.GcmDeviceResponse;
import eu.ixnerex.brasterandroid.model.PushDeviceApi;

import h.b.i0.g_2;
import h.b.i0.o;
import h.b.q;

import j.f0.d.k_2;

/**
 * Registers and unregisters the device token with the backend, but only for an authorised user.
 */
public class PushRegistrar {
    private final AuthorizationChecker authenticationVerifier;
    private final PushDeviceApi pushService;
    private final PushTokenStorage storage;

    public PushRegistrar(AuthorizationChecker authorizationChecker, PushDeviceApi pushDeviceApi, PushTokenStorage pushTokenStorage) {
        k_2.b(authorizationChecker, "authenticationVerifier");
        k_2.b(pushDeviceApi, "pushService");
        k_2.b(pushTokenStorage, "pushNotificationsDataStorage");
        this.authenticationVerifier = authorizationChecker;
        this.pushService = pushDeviceApi;
        this.storage = pushTokenStorage;
    }

    /**
     * Reads the stored token, clears it locally and then unregisters it remotely; every error is
     * logged and swallowed, so the result always completes.
     */
    public h.b.b unregister() {
        // An unauthorised user throws RegistrationAbortedException here, which the error handler
        // turns into a silent completion.
        h.b.b ignoreElements = this.authenticationVerifier.isAuthorized().doOnNext(new g_2<Boolean>() {
            @Override
            public final void a(Boolean bool) {
                PushRegistrar pushRegistrar = PushRegistrar.this;
                k_2.a(bool, "userAuthenticated");
                pushRegistrar.checkAuthenticated(bool.booleanValue());
            }
        }).map(new o() {
            @Override
            public Object a(Object obj) {
                return a((Boolean) obj);
            }

            public final String a(Boolean bool) {
                k_2.b(bool, "it");
                return PushRegistrar.this.storage.getToken();
            }
        }).doOnNext(new g_2<String>() {
            @Override
            public final void a(String str) {
                // The local token is cleared before the remote call, so a failed deregistration
                // still leaves no token stored.
                PushRegistrar.this.storage.clearToken();
            }
        }).filter(NonBlankTokenFilter.instance).flatMap(new o() {
            @Override
            public Object a(Object obj) {
                return a((String) obj);
            }

            public final q a(String str) {
                k_2.b(str, "it");
                return PushRegistrar.this.pushService.unregisterDevice(str);
            }
        }).subscribeOn(h.b.p0.b.b()).onErrorResumeNext(DeregistrationErrorHandler.instance).ignoreElements();
        k_2.a((Object) ignoreElements, "authenticationVerifier\n …        .ignoreElements()");
        return ignoreElements;
    }

    /**
     * Fetches the current instance token and registers it.
     */
    public h.b.b fetchAndRegister() {
        final PushRegistrar pushRegistrar = this;
        h.b.b registration = h.b.b.a(new h.b.e_2() {
            @Override
            public final void a(final h.b.c_2 completable) {
                k_2.b(completable, "completable");
                FirebaseInstanceId instance = FirebaseInstanceId.j();
                k_2.a((Object) instance, "FirebaseInstanceId.getInstance()");
                instance.b().a(new e.c.a.b.f.c_2<com.google.firebase.iid.a>() {
                    @Override
                    public final void a(h_2<com.google.firebase.iid.a> task) {
                        k_2.b(task, "task");
                        // On task failure the error is logged and the completable completes
                        // normally.
                        if (task.e()) {
                            com.google.firebase.iid.a result = task.b();
                            if (result != null) {
                                String token = result.a();
                                // A null result or a null token returns without signalling, so
                                // this completable never terminates in that case.
                                if (token != null) {
                                    // The inner registration is subscribed here, and completion is
                                    // forwarded once it finishes.
                                    pushRegistrar.registerToken(token).b(new h.b.i0.a() {
                                        @Override
                                        public final void run() {
                                            completable.onComplete();
                                        }
                                    }).e();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        n.a.a.d(task.a(), "getInstanceId failed");
                        completable.onComplete();
                    }
                });
            }
        });
        k_2.a((Object) registration, "Completable.create { com…\n                })\n    }");
        return registration;
    }

    /**
     * Sends the given token to the backend when the user is authorised and stores the registration
     * id the server returns.
     */
    public h.b.b registerToken(final String str) {
        k_2.b(str, "newToken");
        h.b.b ignoreElements = this.authenticationVerifier.isAuthorized().doOnNext(new g_2<Boolean>() {
            @Override
            public final void a(Boolean bool) {
                PushRegistrar pushRegistrar = PushRegistrar.this;
                k_2.a(bool, "userAuthenticated");
                pushRegistrar.checkAuthenticated(bool.booleanValue());
            }
        }).map(new o() {
            @Override
            public Object a(Object obj) {
                return a((Boolean) obj);
            }

            public final String a(Boolean bool) {
                k_2.b(bool, "it");
                return str;
            }
        }).flatMap(new o() {
            @Override
            public Object a(Object obj) {
                return a((String) obj);
            }

            public final q<GcmDeviceResponse> a(String token) {
                k_2.b(token, "token");
                return PushRegistrar.this.requestRegistration(token);
            }
        }).doOnNext(RegistrationSuccessLogger.instance).doOnNext(new g_2<GcmDeviceResponse>() {
            @Override
            public final void a(GcmDeviceResponse gcmDeviceResponse) {
                // The stored value is the server's registration id, not the incoming token, and
                // unregister later sends exactly this value.
                PushRegistrar.this.storage.saveToken(gcmDeviceResponse.getRegistrationId());
            }
        }).subscribeOn(h.b.p0.b.b()).onErrorResumeNext(RegistrationErrorHandler.instance).ignoreElements();
        k_2.a((Object) ignoreElements, "authenticationVerifier\n …        .ignoreElements()");
        return ignoreElements;
    }

    private q<GcmDeviceResponse> requestRegistration(String str) {
        // 14 marks the remaining request arguments as defaulted
        return this.pushService.registerDevice(new GCMDeviceRequest(str, null, null, null, 14, null));
    }

    /**
     * Throws inside the stream so the chain stops before any network call.
     */
    private void checkAuthenticated(boolean z) {
        if (!z) {
            throw new RegistrationAbortedException("Registration aborted - user is not authenticated");
        }
    }
}
