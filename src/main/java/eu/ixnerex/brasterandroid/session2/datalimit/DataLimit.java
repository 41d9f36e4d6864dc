/*
 * Defines three data-limit states, each with an integer code, and converts values into them
 * through the shared FACTORY. fromBoolean maps true to LIMIT_MOBILE_DATA and false to NO_LIMIT.
 * fromCode scans the values in declaration order and falls back to UNKNOWN when no code matches.
 */
package eu.ixnerex.brasterandroid.session2.datalimit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The data limit indicator.
 *
 */

public enum DataLimit {
	UNKNOWN(-1),
	LIMIT_MOBILE_DATA(0),
	NO_LIMIT(1);

	private final int code;

	DataLimit(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	public static final DataLimit.DataLimitFactory FACTORY = new DataLimit.DataLimitFactory((DefaultConstructorMarker) null);

	public static final class DataLimitFactory {

		public final DataLimit fromBoolean(boolean value) {
			DataLimit dataLimit;
			if (value) {
				dataLimit = LIMIT_MOBILE_DATA;
			} else {
				if (value) {
					throw new NoWhenBranchMatchedException();
				}
				dataLimit = NO_LIMIT;
			}
			return dataLimit;
		}

		/**
		 * For example, code 1 returns NO_LIMIT. Codes 5 or -2 match nothing and yield UNKNOWN, and
		 * -1 reaches UNKNOWN through the scan itself.
		 */
		public final DataLimit fromCode(int code) {
			DataLimit[] limits = values();
			DataLimit match = null;
			int index = 0;

			for(int length = limits.length; index < length; ++index) {
				DataLimit it = limits[index];
				if(it.getCode() == code) {
					match = it;
					break;
				}
			}

			if(match == null) {
				match = UNKNOWN;
			}

			return match;
		}

		private DataLimitFactory() {}

		public DataLimitFactory(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
