/*
 * Immutable value pairing a flag with an optional last-used login, with value-based equals,
 * hashCode and toString. Two instances are equal when both fields match, and a null login compares
 * equal to another null.
 */
package eu.ixnerex.brasterandroid.ui.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecentLoginDto {
    private final boolean hasRecentLogin;
    private final String recentLogin;

    public RecentLoginDto(boolean hasRecentLogin, String recentLogin) {
        this.hasRecentLogin = hasRecentLogin;
        this.recentLogin = recentLogin;
    }

    public final boolean getHasRecentLogin() {
        return this.hasRecentLogin;
    }

    public final String getRecentLogin() {
        return this.recentLogin;
    }

    // Default-argument constructor: bit 2 of the mask leaves recentLogin null.
    public RecentLoginDto(boolean hasRecentLogin, String recentLogin, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is checked: mask 2 or 3 turns any given login into null, while mask 1 or 0
        // keeps it; hasRecentLogin is always used as given.
        this(hasRecentLogin, (mask & 2) != 0 ? null : recentLogin);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecentLoginDto) {
                RecentLoginDto recentLoginDto = (RecentLoginDto) obj;
                if (this.hasRecentLogin == recentLoginDto.hasRecentLogin && Intrinsics.areEqual((Object) this.recentLogin, (Object) recentLoginDto.recentLogin)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the flag as 0 or 1 times 31 plus the login hash: true with a null login gives 31,
     * false with "a" gives 97.
     */
    public int hashCode() {
        int flag = this.hasRecentLogin ? 1 : 0;
        int result = flag * 31;
        String login = this.recentLogin;
        return result + (login != null ? login.hashCode() : 0);
    }

    public String toString() {
        return "RecentLoginDto(hasRecentLogin=" + this.hasRecentLogin + ", recentLogin=" + this.recentLogin + ")";
    }
}
