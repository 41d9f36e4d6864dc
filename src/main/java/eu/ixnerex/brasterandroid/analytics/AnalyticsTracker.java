/*
 * Sends app events to two analytics back ends at once: Firebase Analytics through the injected
 * FirebaseAnalytics, and Fabric Answers through an Answers instance fetched on first use. Most
 * public log methods hand an event name and a parameter-filling Function1 to logFirebase, which
 * fills a Bundle, and to logFabric, which fills a CustomEvent; a null function sends the event
 * with no parameters. The login methods first update Firebase user state: the hashed user id, plus
 * a fresh session id and the device model on success. The Answers and SystemVersion objects are
 * created on first use and reused for the tracker's life.
 */
package eu.ixnerex.brasterandroid.analytics;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.ixnerex.brasterandroid.crypto.Sha256Hasher;
import eu.ixnerex.brasterandroid.service.SystemVersion;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.wifi.ConnectionType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public class AnalyticsTracker {

    private final FirebaseAnalytics firebase;

    /**
     * Hashes each username before it is passed to Firebase as the user id, so setUserId never
     * receives the raw name.
     */
    private final Sha256Hasher hasher;

    /**
     * Resolved through AnswersProvider on the first getAnswers call. Kotlin's default lazy mode
     * synchronizes that first computation, so every later call returns the same Answers object.
     */
    private final Lazy answers = LazyKt.lazy(AnswersProvider.INSTANCE);

    /**
     * Built by SystemVersionProvider only when setDeviceModel first needs the device name.
     */
    private final Lazy systemVersion = LazyKt.lazy(SystemVersionProvider.INSTANCE);

    public AnalyticsTracker(FirebaseAnalytics firebase,
                            Sha256Hasher sha256) {
        // Null arguments throw an exception naming the parameter, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(firebase, "firebase");
        Intrinsics.checkParameterIsNotNull(sha256, "sha256");
        this.firebase = firebase;
        this.hasher = sha256;
    }

    /**
     * User id, session id and model are all set before the login event is sent. Each successful
     * login gets a new random session id.
     */
    public void logLoginSuccess(String username) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        this.setHashedUserId(username);
        this.setSessionId();
        this.setDeviceModel();
        this.logFirebase("login", FirebaseLoginSuccessParams.INSTANCE);
        this.getAnswers().logLogin(new LoginEvent().putMethod("password").putSuccess(true));
    }

    /**
     * Unlike a success, only the hashed user id changes here; session_id and model keep their
     * earlier values. The cause name, for example INVALID_CREDENTIALS, goes to Answers only, and
     * the Firebase event carries just success=false and method=password.
     */
    public void logLoginFailure(ConnectionFailureCause cause, String username) {
        Intrinsics.checkParameterIsNotNull(cause, "cause");
        Intrinsics.checkParameterIsNotNull(username, "username");
        this.setHashedUserId(username);
        this.logFirebase("login", FirebaseLoginFailureParams.INSTANCE);
        this.getAnswers().logLogin(new LoginEvent().putMethod("password").putSuccess(false).putCustomAttribute("cause", cause.name()));
    }

    // Gives the logout lambda access to booleanToString.
    public static final String booleanText(AnalyticsTracker tracker, boolean value) {
        return tracker.booleanToString(value);
    }

    /**
     * Firebase receives the flags as Bundle booleans through LogoutParams. Answers custom
     * attributes receive them as the strings "true" or "false", built in the inline function
     * below.
     */
    public void logLogout(final boolean hardLogout, final boolean manualLogout) {
        this.logFirebase("logout", new LogoutParams(hardLogout, manualLogout));
        // The anonymous Function1 captures both flags and this tracker. Its invoke casts the
        // argument to CustomEvent, so it may only be handed to logFabric.
        this.logFabric("logout", new Function1() {
            public final void populate(CustomEvent event) {
                Intrinsics.checkParameterIsNotNull(event, "$receiver");
                event.putCustomAttribute("hard_logout", AnalyticsTracker.booleanText(AnalyticsTracker.this, hardLogout));
                event.putCustomAttribute("manual_logout", AnalyticsTracker.booleanText(AnalyticsTracker.this, manualLogout));
            }

            @Override
            public Object invoke(Object event) {
                this.populate((CustomEvent) event);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only Answers receives device information; no Firebase event is logged. If the DeviceInfo
     * lacks a MAC or a firmware version, the filler throws inside logFabric before logCustom runs.
     */
    public void logDeviceInformation(DeviceInfo information) {
        Intrinsics.checkParameterIsNotNull(information, "information");
        this.logFabric("device_information", new FabricDeviceInformationParams(information));
    }

    public void logConnectionEstablished() {
        // A null filler means both back ends get just the event name, with an empty Bundle or a
        // bare CustomEvent.
        this.logFirebase("connection_established", null);
        this.logFabric("connection_established", null);
    }

    public void logConnectionFatalError() {
        this.logFirebase("connection_fatally_broken", null);
        this.logFabric("connection_fatally_broken", null);
    }

    /**
     * The free-text message goes under the key cause to both back ends; Answers is called first
     * here.
     */
    public void logConnectionFailure(String causeMessage) {
        Intrinsics.checkParameterIsNotNull(causeMessage, "causeMessage");
        this.logFabric("connection_failure", new FabricCauseParams(causeMessage));
        this.logFirebase("connection_failure", new FirebaseCauseParams(causeMessage));
    }

    public void logConnectionRetry() {
        this.logFirebase("connection_retry", null);
        this.logFabric("connection_retry", null);
    }

    public void logConnectionSuccess() {
        this.logFabric("connection_success", null);
        this.logFirebase("connection_success", null);
    }

    /**
     * Firebase stores the type under the key connection_switched and Answers under type; both use
     * the enum name.
     */
    public void logConnectionSwitched(ConnectionType switchTo) {
        Intrinsics.checkParameterIsNotNull(switchTo, "switchTo");
        this.logFirebase("connection_switched", new FirebaseConnectionSwitchedParams(switchTo));
        this.logFabric("connection_switched", new FabricConnectionSwitchedParams(switchTo));
    }

    public void logConnectionEnd(ConnectionType connectionType) {
        Intrinsics.checkParameterIsNotNull(connectionType, "connectionType");
        this.logFabric("connection_end", new FabricConnectionTypeParams(connectionType));
        this.logFirebase("connection_end", new FirebaseConnectionTypeParams(connectionType));
    }

    /**
     * Answers only. The device name and Android version come from the SystemVersion passed in, not
     * from the lazily cached one.
     */
    public void logSmartNetwork(SystemVersion systemVersion) {
        Intrinsics.checkParameterIsNotNull(systemVersion, "systemVersion");
        this.logFabric("smart_network", new FabricSmartNetworkParams(systemVersion));
    }

    public void logSurveyBegin() {
        this.logFabric("begin_survey", null);
        this.logFirebase("begin_survey", null);
    }

    public void logSurveyEnd() {
        this.logFabric("end_survey", null);
        this.logFirebase("end_survey", null);
    }

    /**
     * Each call creates a fresh Bundle, so parameters never carry over between events. The filler
     * mutates it in place, and its return value is ignored.
     */
    private void logFirebase(String event, Function1 params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            params.invoke(bundle);
        }

        this.firebase.logEvent(event, bundle);
    }

    /**
     * Follows the same pattern as logFirebase, except the event name lives in the CustomEvent.
     * getAnswers triggers the lazy Answers lookup on first use.
     */
    private void logFabric(String event, Function1 params) {
        CustomEvent customEvent = new CustomEvent(event);
        if (params != null) {
            params.invoke(customEvent);
        }

        this.getAnswers().logCustom(customEvent);
    }

    private void setHashedUserId(String username) {
        this.firebase.setUserId(this.hasher.hash(username));
    }

    private void setSessionId() {
        // A new random UUID string replaces any earlier session_id on each successful login.
        this.firebase.setUserProperty("session_id", UUID.randomUUID().toString());
    }

    private void setDeviceModel() {
        this.firebase.setUserProperty("model", this.getSystemVersion().getDeviceName());
    }

    private String booleanToString(boolean value) {
        return value ? "true" : "false";
    }

    private Answers getAnswers() {
        // getValue creates the Answers instance only on the first call and returns the stored one
        // afterwards.
        Lazy lazy = this.answers;
        return (Answers) lazy.getValue();
    }

    private SystemVersion getSystemVersion() {
        Lazy lazy = this.systemVersion;
        return (SystemVersion) lazy.getValue();
    }
}
