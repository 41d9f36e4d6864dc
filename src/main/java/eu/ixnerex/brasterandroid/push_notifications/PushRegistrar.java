/*
 * Registers and unregisters this device for push messages with the backend, gated on the user
 * being authorized. register() fetches the current Firebase instance token and passes it to
 * registerToken(). registerToken() sends the token to PushDeviceApi and stores the returned
 * registration id in PushTokenStorage. unregister() reads that stored id, clears it and asks the
 * server to drop it. Both server chains run on the io scheduler and turn every error into a
 * logged, empty completion, so callers never see a failure.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.model.GCMDeviceRequest;
import eu.ixnerex.brasterandroid.model.GcmDeviceResponse;
import eu.ixnerex.brasterandroid.model.PushDeviceApi;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public class PushRegistrar {
    /**
     * Source of the authorization flag. Each value it emits drives one pass through the register
     * or unregister chain.
     */
    private final AuthorizationChecker authenticationVerifier;
    private final PushDeviceApi pushService;
    /**
     * Holds the id returned by the server on registration, which is also the id unregister sends
     * back.
     */
    private final PushTokenStorage storage;

    public PushRegistrar(AuthorizationChecker authorizationChecker, PushDeviceApi pushDeviceApi, PushTokenStorage pushTokenStorage) {
        Intrinsics.checkParameterIsNotNull(authorizationChecker, "authenticationVerifier");
        Intrinsics.checkParameterIsNotNull(pushDeviceApi, "pushService");
        Intrinsics.checkParameterIsNotNull(pushTokenStorage, "pushNotificationsDataStorage");
        this.authenticationVerifier = authorizationChecker;
        this.pushService = pushDeviceApi;
        this.storage = pushTokenStorage;
    }

    public Completable unregister() {
        // For each authorization value, the chain aborts if the user is unauthorized, reads the
        // stored id, clears it, skips it if blank, and then calls unregisterDevice. For an
        // unauthorized user the stored id stays in place, because the throw happens before the
        // read and the clear.
        Completable ignoreElements = this.authenticationVerifier.isAuthorized().doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                PushRegistrar pushRegistrar = PushRegistrar.this;
                Intrinsics.checkExpressionValueIsNotNull(bool, "userAuthenticated");
                pushRegistrar.checkAuthenticated(bool.booleanValue());
            }
        }).map(new Function<Boolean, String>() {
            @Override
            public String apply(Boolean obj) {
                return a((Boolean) obj);
            }

            public final String a(Boolean bool) {
                Intrinsics.checkParameterIsNotNull(bool, "it");
                return PushRegistrar.this.storage.getToken();
            }
        }).doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String str) {
                // Clearing happens before the blank filter and the server call, so the local id is
                // gone even if the request later fails.
                PushRegistrar.this.storage.clearToken();
            }
        }).filter(NonBlankTokenFilter.instance).flatMap(new Function<String, Observable<okhttp3.ResponseBody>>() {
            @Override
            public Observable<okhttp3.ResponseBody> apply(String obj) {
                return a((String) obj);
            }

            public final Observable<okhttp3.ResponseBody> a(String str) {
                Intrinsics.checkParameterIsNotNull(str, "it");
                return PushRegistrar.this.pushService.unregisterDevice(str);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DeregistrationErrorHandler.instance).ignoreElements();
        Intrinsics.checkExpressionValueIsNotNull(ignoreElements, "authenticationVerifier\n …        .ignoreElements()");
        return ignoreElements;
    }

    public Completable register() {
        final PushRegistrar pushRegistrar = this;
        // Bridges the asynchronous Firebase Task into a Completable. Nothing runs until the result
        // is subscribed.
        Completable registration = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(final CompletableEmitter completable) {
                Intrinsics.checkParameterIsNotNull(completable, "completable");
                FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseInstanceId.getInstance()");
                // The listener runs when Firebase finishes the token lookup. On a failed task it
                // logs and completes, so a failed lookup does not fail register().
                instance.getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public final void onComplete(Task<InstanceIdResult> task) {
                        Intrinsics.checkParameterIsNotNull(task, "task");
                        if (task.isSuccessful()) {
                            InstanceIdResult result = task.getResult();
                            if (result != null) {
                                String token = result.getToken();
                                if (token != null) {
                                    // registerToken swallows its own errors, so doOnComplete fires
                                    // and register() completes even when the server rejected the
                                    // token or the user was unauthorized.
                                    pushRegistrar.registerToken(token).doOnComplete(new Action() {
                                        @Override
                                        public final void run() {
                                            completable.onComplete();
                                        }
                                    }).subscribe();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        Timber.w(task.getException(), "getInstanceId failed");
                        completable.onComplete();
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(registration, "Completable.create { com…\n                })\n    }");
        return registration;
    }

    /**
     * Sends the given token to the backend and saves the server's registration id. It is used both
     * by register() and by InstanceIDListenerService when Firebase refreshes the token.
     */
    public Completable registerToken(final String str) {
        Intrinsics.checkParameterIsNotNull(str, "newToken");
        // subscribeOn puts the subscription to isAuthorized and the network request on the io
        // scheduler. Example: if isAuthorized emits false, checkAuthenticated throws
        // RegistrationAbortedException, nothing is sent or saved, and RegistrationErrorHandler
        // turns the error into a logged empty completion.
        Completable ignoreElements = this.authenticationVerifier.isAuthorized().doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                PushRegistrar pushRegistrar = PushRegistrar.this;
                Intrinsics.checkExpressionValueIsNotNull(bool, "userAuthenticated");
                pushRegistrar.checkAuthenticated(bool.booleanValue());
            }
        }).map(new Function<Boolean, String>() {
            @Override
            public String apply(Boolean obj) {
                return a((Boolean) obj);
            }

            public final String a(Boolean bool) {
                Intrinsics.checkParameterIsNotNull(bool, "it");
                // The authorization value is discarded, and the chain continues with the captured
                // token.
                return str;
            }
        }).flatMap(new Function<String, Observable<GcmDeviceResponse>>() {
            @Override
            public Observable<GcmDeviceResponse> apply(String obj) {
                return a((String) obj);
            }

            public final Observable<GcmDeviceResponse> a(String token) {
                Intrinsics.checkParameterIsNotNull(token, "token");
                return PushRegistrar.this.requestRegistration(token);
            }
        }).doOnNext(RegistrationSuccessLogger.instance).doOnNext(new Consumer<GcmDeviceResponse>() {
            @Override
            public final void accept(GcmDeviceResponse gcmDeviceResponse) {
                // The stored value is the server's registration id, not the Firebase token passed
                // in, and it is what unregister() later sends.
                PushRegistrar.this.storage.saveToken(gcmDeviceResponse.getRegistrationId());
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(RegistrationErrorHandler.instance).ignoreElements();
        Intrinsics.checkExpressionValueIsNotNull(ignoreElements, "authenticationVerifier\n …        .ignoreElements()");
        return ignoreElements;
    }

    /**
     * Wraps the token in a GCMDeviceRequest and returns PushDeviceApi's response stream. No error
     * handling happens here; the caller's chain handles errors.
     */
    private Observable<GcmDeviceResponse> requestRegistration(String str) {
        // The remaining request arguments keep their null defaults.
        return this.pushService.registerDevice(new GCMDeviceRequest(str, null, null, null));
    }

    /**
     * Throws RegistrationAbortedException when z is false. Because it is called from doOnNext, the
     * throw becomes an error signal in the chain rather than escaping to the caller.
     */
    private void checkAuthenticated(boolean z) {
        if (!z) {
            throw new RegistrationAbortedException("Registration aborted - user is not authenticated");
        }
    }
}
