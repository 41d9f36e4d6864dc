/*
 * Gson-mapped record of a device id, a device password and an expiration date. All three are
 * nullable strings exposed read-only through getters. Gson fills the fields reflectively because
 * there is no constructor or setter.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a registered device with its credentials and expiration information.
 * Contains device identification and authentication details for device registration.
 */
public final class RegisteredDevice
{
	@SerializedName("deviceId")
	private String deviceId;
	@SerializedName("devicePassword")
	private String devicePassword;
	@SerializedName("expirationDate")
	private String expirationDate;

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getDevicePassword() {
		return this.devicePassword;
	}

	public String getExpirationDate() {
		return this.expirationDate;
	}

	public String toString() {
		return "RegisteredDevice(deviceId=" + this.deviceId + ", devicePassword=" + this.devicePassword + ", expirationDate=" + this.expirationDate + ")";
	}

	/**
	 * Combines the three string hashes with multiplier 31, and a null counts as 0. For example,
	 * with only deviceId = "a" (hash 97), the result is 97 * 31 * 31 = 93217.
	 */
	public int hashCode() {
		String text = this.deviceId;
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.devicePassword;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.expirationDate;
		return result + (text != null ? text.hashCode() : 0);
	}

	/**
	 * Compares all three fields, and two nulls count as equal.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof RegisteredDevice) {
				RegisteredDevice that = (RegisteredDevice)other;
				if (Intrinsics.areEqual(this.deviceId, that.deviceId) && Intrinsics.areEqual(this.devicePassword, that.devicePassword) && Intrinsics.areEqual(this.expirationDate, that.expirationDate)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
