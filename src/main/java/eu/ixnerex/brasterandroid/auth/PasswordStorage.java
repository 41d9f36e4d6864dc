/*
 * Keeps a password hash in SharedPreferences together with the time it was saved, and hands it
 * back only while that time lies within the soft logout timeout from AppSettings.
 */
package eu.ixnerex.brasterandroid.auth;

import android.content.SharedPreferences;

import eu.ixnerex.brasterandroid.settings.AppSettings;

/**
 * Provide ability to temporarily store password hash.
 */
public class PasswordStorage {

    private static final String PREF_KEY_PASSWORD_HASH = "password-hash";
    private static final String PREF_KEY_TIMESTAMP = "password-timestamp";

    private final SharedPreferences preferences;
    private final AppSettings debugSettings;

    public PasswordStorage(SharedPreferences sharedPreferences, AppSettings debugSettings) {
        this.preferences = sharedPreferences;
        this.debugSettings = debugSettings;
    }

    public void savePasswordHash(String passwordHash) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_KEY_PASSWORD_HASH, passwordHash);
        editor.putLong(PREF_KEY_TIMESTAMP, System.currentTimeMillis());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getPasswordHash already sees the new values.
        editor.apply();
    }

    public void clearPassword() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(PREF_KEY_PASSWORD_HASH);
        editor.remove(PREF_KEY_TIMESTAMP);
        editor.apply();
    }

    public String getPasswordHash() {
        // A missing timestamp reads as -1, meaning nothing was saved or it was cleared, and leads
        // to null.
        long passwordTimestamp = preferences.getLong(PREF_KEY_TIMESTAMP, -1);
        long currentTimeStamp = System.currentTimeMillis();

        // The timeout is in seconds and multiplying by 1000L keeps the arithmetic in long; with a
        // 300 s timeout a hash saved 400000 ms ago gives 400000 > 300000 and null, while exactly
        // 300000 ms still returns it. An expired hash stays stored until clearPassword or the next
        // save.
        if (passwordTimestamp < 0 ||
            (currentTimeStamp - passwordTimestamp) > debugSettings.getSoftLogoutTimeout() * 1000L) {
            return null;
        }

        return preferences.getString(PREF_KEY_PASSWORD_HASH, null);
    }
}
