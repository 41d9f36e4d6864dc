/*
 * Gson-mapped pair of an int number and a token string, read through getters, with equality and
 * hashing over both fields.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a token with a number and token string.
 */
public final class Token
{
	@SerializedName("number")
	private int number;
	@SerializedName("token")
	private String token;

	public final int getNumber() {
		return this.number;
	}

	public final String getToken() {
		return this.token;
	}

	public String toString() {
		return "Token(number=" + this.number + ", token=" + this.token + ")";
	}

	/**
	 * The number times 31, plus the token's hash. For example, number 3 with a null token gives
	 * 93.
	 */
	public int hashCode() {
		int result = this.number * 31;
		String text = this.token;
		return result + (text != null ? text.hashCode() : 0);
	}

	/**
	 * The number is compared with ==, and the token with the null-aware areEqual.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Token) {
				Token that = (Token)other;
				if (this.number == that.number && Intrinsics.areEqual(this.token, that.token)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
