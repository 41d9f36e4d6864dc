/*
 * Firebase messaging service that reacts to a refreshed push token by sending it to the backend
 * through the app's PushRegistrar, off the main thread.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import eu.ixnerex.brasterandroid.IxnerexApplication;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class InstanceIDListenerService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "newToken");
        super.onNewToken(str);
        Timber.d("System refreshed Push Notification token");
        // Fire-and-forget subscription on the io scheduler: the returned Disposable is not kept,
        // and outcomes only reach the two logging callbacks.
        IxnerexApplication.Companion.getAppComponent().pushRegistrar().registerToken(str).subscribeOn(Schedulers.io())
                .subscribe(ForcedRegistrationSuccessAction.instance, ForcedRegistrationErrorHandler.instance);
    }
}
