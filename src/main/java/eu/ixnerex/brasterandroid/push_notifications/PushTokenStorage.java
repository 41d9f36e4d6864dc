/*
 * Keeps the backend registration id in SharedPreferences under one fixed key, which PushRegistrar
 * reads, clears and writes.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenStorage {
    private final SharedPreferences preferences;
    private final String tokenKey = "GCM_TOKEN_KEY";

    public PushTokenStorage(SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    public final String getToken() {
        String token = this.preferences.getString(this.tokenKey, null);
        // A missing value becomes an empty string, so callers never get null and blank checks
        // cover the absent case.
        return token == null ? "" : token;
    }

    public final void clearToken() {
        // apply() changes the in-memory preferences at once and writes to disk in the background.
        this.preferences.edit().remove(this.tokenKey).apply();
    }

    public final void saveToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "token");
        this.preferences.edit().putString(this.tokenKey, str).apply();
    }
}
