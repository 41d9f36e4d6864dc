/*
 * Gson-mapped unit record holding an id, a name and two counts of available examinations. It also
 * holds three nullable settings: a limit on unsent examinations, a flag for collecting additional
 * data and a flag for using a cable connection. All seven fields have getters and no setters, and
 * equals, hashCode and toString cover every field.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a single unit with its properties and configuration.
 * Contains unit identification, name, examination counts, and various settings.
 */
public final class SingleUnit
{
	/**
	 * Primitive int fields stay 0 when their JSON key is missing, unlike the boxed fields below,
	 * which stay null.
	 */
	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;
	@SerializedName("examinationsAvailable")
	private int examinationsAvailable;
	@SerializedName("testExaminationsAvailable")
	private int testExaminationsAvailable;
	/**
	 * Boxed types let a missing value be told apart from 0 or false.
	 */
	@SerializedName("limitUnsentExaminations")
	private Integer limitUnsentExaminations;
	@SerializedName("collectAdditionalData")
	private Boolean collectAdditionalData;
	@SerializedName("useCableConnection")
	private Boolean useCableConnection;

	public Boolean getCollectAdditionalData() {
		return this.collectAdditionalData;
	}

	public int getExaminationsAvailable() {
		return this.examinationsAvailable;
	}

	public int getId() {
		return this.id;
	}

	public Integer getLimitUnsentExaminations() {
		return this.limitUnsentExaminations;
	}

	public String getName() {
		return this.name;
	}

	public int getTestExaminationsAvailable() {
		return this.testExaminationsAvailable;
	}

	public Boolean getUseCableConnection() {
		return this.useCableConnection;
	}

	public String toString() {
		return "SingleUnit(id=" + this.id + ", name=" + this.name + ", examinationsAvailable=" + this.examinationsAvailable + ", testExaminationsAvailable=" + this.testExaminationsAvailable + ", limitUnsentExaminations=" + this.limitUnsentExaminations + ", collectAdditionalData=" + this.collectAdditionalData + ", useCableConnection=" + this.useCableConnection + ")";
	}

	/**
	 * A fold with multiplier 31 in which ints are added directly and boxed values add their hash,
	 * or 0 when null. For example, id = 2 with every other field 0 or null gives 62 * 31^5 =
	 * 1775007362. Larger values wrap on int overflow.
	 */
	public int hashCode() {
		int result = this.id * 31;
		String text = this.name;
		result = (((result + (text != null ? text.hashCode() : 0)) * 31 + this.examinationsAvailable) * 31 + this.testExaminationsAvailable) * 31;
		Integer number = this.limitUnsentExaminations;
		result = (result + (number != null ? number.hashCode() : 0)) * 31;
		Boolean flag = this.collectAdditionalData;
		result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
		flag = this.useCableConnection;
		return result + (flag != null ? flag.hashCode() : 0);
	}

	/**
	 * Compares the ints with == and the rest with Intrinsics.areEqual, so a null setting matches
	 * only null.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof SingleUnit) {
				SingleUnit that = (SingleUnit)other;
				if (this.id == that.id && Intrinsics.areEqual(this.name, that.name) && this.examinationsAvailable == that.examinationsAvailable && this.testExaminationsAvailable == that.testExaminationsAvailable && Intrinsics.areEqual(this.limitUnsentExaminations, that.limitUnsentExaminations) && Intrinsics.areEqual(this.collectAdditionalData, that.collectAdditionalData) && Intrinsics.areEqual(this.useCableConnection, that.useCableConnection)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
