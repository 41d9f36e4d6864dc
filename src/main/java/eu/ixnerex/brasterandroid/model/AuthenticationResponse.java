/*
 * Models the JSON body of an authentication reply: two tokens, a server URL, a list of authority
 * strings, a maximum unit ID and a unit authorities string. Each field is filled from the key in
 * its annotation and exposed by a getter. equals and hashCode both cover all six fields, so two
 * responses match only when every field matches.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Authentication response.
 *
 * @property accessToken access token
 * @property refreshToken refresh token
 * @property serverUrl server URL
 * @property authorities list of authorities assigned to the user
 * @property maxUnitId maximum unit ID
 * @property unitAuthorities unit authorities
 */
public final class AuthenticationResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("server_url")
    private String serverUrl;
    /**
     * Gson builds this list from a JSON array; if the key is absent the list stays null, and
     * equals and hashCode both handle that.
     */
    @SerializedName("authorities")
    private List<String> authorities;
    /**
     * A missing max_unit_id key leaves this primitive at 0, so it cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("max_unit_id")
    private int maxUnitId;
    @SerializedName("unit_authorities")
    private String unitAuthorities;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final List<String> getAuthorities() {
        return this.authorities;
    }

    public final int getMaxUnitId() {
        return this.maxUnitId;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getServerUrl() {
        return this.serverUrl;
    }

    public final String getUnitAuthorities() {
        return this.unitAuthorities;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AuthenticationResponse) {
                AuthenticationResponse other = (AuthenticationResponse)o;
                // Intrinsics.areEqual treats two nulls as equal, so fields absent on both sides
                // still match; the list is compared with List.equals, element by element in order.
                if (Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.refreshToken, other.refreshToken) && Intrinsics.areEqual(this.serverUrl, other.serverUrl) && Intrinsics.areEqual(this.authorities, other.authorities)) {
                    // The int ID and the unit authorities are checked after the first four fields;
                    // matches becomes true only when both of them also agree.
                    boolean matches = false;
                    if (this.maxUnitId == other.maxUnitId) {
                        matches = false;
                        if (Intrinsics.areEqual(this.unitAuthorities, other.unitAuthorities)) {
                            matches = true;
                        }
                    }

                    if (matches) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.accessToken;
        int unitAuthoritiesHash = 0;
        int accessTokenHash;
        if (value != null) {
            accessTokenHash = value.hashCode();
        } else {
            accessTokenHash = 0;
        }

        value = this.refreshToken;
        int refreshTokenHash;
        if (value != null) {
            refreshTokenHash = value.hashCode();
        } else {
            refreshTokenHash = 0;
        }

        value = this.serverUrl;
        int serverUrlHash;
        if (value != null) {
            serverUrlHash = value.hashCode();
        } else {
            serverUrlHash = 0;
        }

        List<String> authorityList = this.authorities;
        int result;
        if (authorityList != null) {
            result = authorityList.hashCode();
        } else {
            result = 0;
        }

        // Folds the hashes together in field order, multiplying by 31 at each step so a value's
        // position affects the result. For example, with all strings and the list null and
        // maxUnitId 5, this gives ((((0*31+0)*31+0)*31+5)*31 = 155, and the unit authorities hash,
        // 0 here, is then added.
        result = ((((refreshTokenHash + accessTokenHash * 31) * 31 + serverUrlHash) * 31 + result) * 31 + this.maxUnitId) * 31;
        value = this.unitAuthorities;
        if (value != null) {
            unitAuthoritiesHash = value.hashCode();
        }

        return result + unitAuthoritiesHash;
    }

    @Override
    public String toString() {
        return "AuthenticationResponse(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", serverUrl=" + this.serverUrl + ", authorities=" + this.authorities + ", maxUnitId=" + this.maxUnitId + ", unitAuthorities=" + this.unitAuthorities + ")";
    }
}
