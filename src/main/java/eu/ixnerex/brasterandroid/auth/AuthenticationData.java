/*
 * Holds an access token, a refresh token and a server address as one immutable value, set once in
 * the constructor and only read afterwards. Equality, hashing and the text form are all built from
 * those three fields, so two instances holding the same three strings are interchangeable in
 * comparisons or as map keys.
 */
package eu.ixnerex.brasterandroid.auth;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data model class with tokens and server url used for authentication with server API.
 */
public final class AuthenticationData {

    private final String accessToken;
    private final String refreshToken;
    private final String serverUrl;

    public AuthenticationData(String accessToken, String refreshToken, String serverUrl) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.serverUrl = serverUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof AuthenticationData) {
            AuthenticationData that = (AuthenticationData) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so any of
            // the three fields may be null without a NullPointerException.
            return Intrinsics.areEqual(this.accessToken, that.accessToken) &&
                Intrinsics.areEqual(this.refreshToken, that.refreshToken) &&
                Intrinsics.areEqual(this.serverUrl, that.serverUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0 and each later field is added after multiplying by 31, which
        // keeps hashing consistent with equals; with all three fields null the result is 0.
        int result = accessToken != null ? accessToken.hashCode() : 0;
        result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
        result = 31 * result + (serverUrl != null ? serverUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AuthenticationData(");
        sb.append("accessToken=").append(accessToken);
        sb.append(", refreshToken=").append(refreshToken);
        sb.append(", serverUrl=").append(serverUrl);
        sb.append(')');
        return sb.toString();
    }
}
