/*
 * Gson-mapped response carrying one email string. It has no getter, so that value is visible only
 * through toString, equals and hashCode, where null equals null and hashes to 0.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordResponse
{
	@SerializedName("email")
	private String email;

	public String toString() {
		return "ResetPasswordResponse(email=" + this.email + ")";
	}

	public int hashCode() {
		String text = this.email;
		return text != null ? text.hashCode() : 0;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ResetPasswordResponse) {
				ResetPasswordResponse that = (ResetPasswordResponse)other;
				if (Intrinsics.areEqual(this.email, that.email)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
