/*
 * Gson-mapped result of a server time sync, holding two date strings and two long millisecond
 * values. It has no getters, so its contents show only through toString, equals and hashCode.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing system date information with timestamp details.
 * Contains current date, system date, offset, and limit information in milliseconds.
 */
public final class SystemDate
{
	@SerializedName("currentDate")
	private String currentDate;
	@SerializedName("systemDate")
	private String systemDate;
	/**
	 * Long fields stay 0 when their key is absent from the JSON.
	 */
	@SerializedName("offsetInMs")
	private long offsetInMs;
	@SerializedName("limitInMs")
	private long limitInMs;

	public String toString() {
		return "SystemDate(currentDate=" + this.currentDate + ", systemDate=" + this.systemDate + ", offsetInMs=" + this.offsetInMs + ", limitInMs=" + this.limitInMs + ")";
	}

	public int hashCode() {
		String text = this.currentDate;
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.systemDate;
		// Each long is folded to an int by XOR-ing its high and low halves, as Long.hashCode does.
		// For example, -1 folds to 0.
		result = (result + (text != null ? text.hashCode() : 0)) * 31 + (int) (this.offsetInMs ^ this.offsetInMs >>> 32);
		return result * 31 + (int) (this.limitInMs ^ this.limitInMs >>> 32);
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof SystemDate) {
				SystemDate that = (SystemDate)other;
				if (Intrinsics.areEqual(this.currentDate, that.currentDate) && Intrinsics.areEqual(this.systemDate, that.systemDate) && this.offsetInMs == that.offsetInMs && this.limitInMs == that.limitInMs) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
