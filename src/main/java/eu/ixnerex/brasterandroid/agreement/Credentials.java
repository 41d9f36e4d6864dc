/*
 * Holds an optional username and password and compares instances field by field, with two nulls
 * treated as equal.
 */
package eu.ixnerex.brasterandroid.agreement;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Credentials {
    @Nullable
    private String username;
    @Nullable
    private String password;

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    /**
     * The same object is equal at once; otherwise only another Credentials whose username and
     * password both match is equal, using a null-safe comparison.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if(this != other) {
            if(other instanceof Credentials) {
                Credentials credentials = (Credentials)other;
                if(Intrinsics.areEqual(this.username, credentials.username) && Intrinsics.areEqual(this.password, credentials.password)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String username = this.username;
        // Null fields hash as 0, so equal objects hash alike; for example, both fields null gives
        // 0 * 31 + 0 = 0.
        int result = (username != null?username.hashCode():0) * 31;
        String password = this.password;
        return result + (password != null?password.hashCode():0);
    }

    @NotNull
    @Override
    public String toString() {
        return "Credentials(username=" + this.username + ", password=" + this.password + ")";
    }
}
