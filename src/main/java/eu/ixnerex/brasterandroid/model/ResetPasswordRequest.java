/*
 * Immutable request body whose single email value is written under the JSON key email; equality
 * rests on that string alone.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a reset password request containing the user's email address.
 */
public final class ResetPasswordRequest
{
	@SerializedName("email")
	private final String email;

	/**
	 * The email is stored exactly as given; a null is accepted and then hashes to 0.
	 */
	public ResetPasswordRequest(String email) {
		super();
		this.email = email;
	}

	public String toString() {
		return "ResetPasswordRequest(email=" + this.email + ")";
	}

	public int hashCode() {
		String text = this.email;
		return text != null ? text.hashCode() : 0;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ResetPasswordRequest) {
				ResetPasswordRequest that = (ResetPasswordRequest)other;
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
