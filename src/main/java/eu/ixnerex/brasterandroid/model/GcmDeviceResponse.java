/*
 * Gson-mapped response holding a device's name, registration id, numeric device id, active flag
 * and creation date, all nullable; only the registration id has a getter. Gson fills the fields
 * reflectively from the JSON keys in the annotations, since the class has no constructor or
 * setter. equals and hashCode cover all five fields.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing Google Cloud Messaging device registration data.
 * Contains information about device name, token, ID, status, and creation date.
 */
public final class GcmDeviceResponse
{
	@SerializedName("name")
	private String name;
	@SerializedName("registration_id")
	private String registrationId;
	@SerializedName("device_id")
	private Integer deviceId;
	@SerializedName("active")
	private Boolean active;
	@SerializedName("date_created")
	private String dateCreated;

	public String getRegistrationId() {
		return this.registrationId;
	}

	/**
	 * Prints registrationId under the label token, and the class name in capitals.
	 */
	public String toString() {
		return "GCMDeviceResponse(name=" + this.name + ", token=" + this.registrationId + ", deviceId=" + this.deviceId + ", active=" + this.active + ", dateCreated=" + this.dateCreated + ")";
	}

	/**
	 * Folds each field's hash with multiplier 31, and a null counts as 0. For example, with only
	 * active = true (hash 1231), the result is (0 + 1231) * 31 = 38161.
	 */
	public int hashCode() {
		String text = this.name;
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.registrationId;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		Integer number = this.deviceId;
		result = (result + (number != null ? number.hashCode() : 0)) * 31;
		Boolean flag = this.active;
		result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
		text = this.dateCreated;
		return result + (text != null ? text.hashCode() : 0);
	}

	/**
	 * Compares the fields one by one; Intrinsics.areEqual treats two nulls as equal.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof GcmDeviceResponse) {
				GcmDeviceResponse that = (GcmDeviceResponse)other;
				if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.registrationId, that.registrationId) && Intrinsics.areEqual(this.deviceId, that.deviceId) && Intrinsics.areEqual(this.active, that.active) && Intrinsics.areEqual(this.dateCreated, that.dateCreated)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
