/*
 * Gson-mapped holder for the localServerUrl JSON key, with equals and hashCode based on that
 * single nullable string.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class holding the URL of a local server.
 */
public final class LocalUrl
{
	@SerializedName("localServerUrl")
	private String localServerUrl;

	public final String getLocalServerUrl() {
		return this.localServerUrl;
	}

	public String toString() {
		return "LocalUrl(localServerUrl=" + this.localServerUrl + ")";
	}

	/**
	 * Equals the URL string's own hash, or 0 when the URL is null.
	 */
	public int hashCode() {
		String text = this.localServerUrl;
		return text != null ? text.hashCode() : 0;
	}

	/**
	 * Two instances whose URLs are both null compare equal.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof LocalUrl) {
				LocalUrl that = (LocalUrl)other;
				if (Intrinsics.areEqual(this.localServerUrl, that.localServerUrl)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
