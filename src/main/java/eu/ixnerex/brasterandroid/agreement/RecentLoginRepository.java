/*
 * Keeps a single login string in SharedPreferences under the key "recent-login". The save, clear
 * and read operations each log what they do.
 */
package eu.ixnerex.brasterandroid.agreement;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class RecentLoginRepository {
    private final SharedPreferences sharedPreferences;

    public void saveLogin(@NotNull String login) {
        Intrinsics.checkParameterIsNotNull(login, "login");
        timber.log.Timber.i("Storing recent login: " + login);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // apply() writes to disk asynchronously, but getLogin on the same SharedPreferences sees
        // the new value at once from memory.
        editor.putString("recent-login", login).apply();
    }

    public void clearLogin() {
        timber.log.Timber.i("Invalidating recent login repository");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.remove("recent-login").apply();
    }

    @NotNull
    public String getLogin() {
        String login = this.sharedPreferences.getString("recent-login", (String)null);
        // A missing entry reads as an empty string and never as null, so callers treat "" as no
        // stored login; HardLogoutEmitter drops it.
        if (login == null) {
            login = "";
        }

        Intrinsics.checkExpressionValueIsNotNull(login, "sharedPreferences.getStr\u2026NT_LOGIN_KEY, null) ?: \"\"");
        timber.log.Timber.i("Getting recent login: -> " + login);
        return login;
    }

    public RecentLoginRepository(@NotNull SharedPreferences sharedPreferences) {
        super();
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
