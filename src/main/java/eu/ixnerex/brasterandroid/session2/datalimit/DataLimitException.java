/*
 * A throwable that requires a non-null error description and extends Throwable directly rather
 * than Exception.
 */
package eu.ixnerex.brasterandroid.session2.datalimit;

import kotlin.jvm.internal.Intrinsics;

public final class DataLimitException extends Throwable {

	public DataLimitException(String errorDescription) {
		super(errorDescription);
		Intrinsics.checkParameterIsNotNull(errorDescription, "errorDescription");
	}
}
