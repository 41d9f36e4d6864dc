/*
 * Write-failure throwable with a mandatory description; because it extends Throwable, catch blocks
 * for Exception do not intercept it.
 */
package eu.ixnerex.brasterandroid.session2.datalimit;

import kotlin.jvm.internal.Intrinsics;

public final class DataLimitWriteException extends Throwable {

	public DataLimitWriteException(String errorDescription) {
		super(errorDescription);
		Intrinsics.checkParameterIsNotNull(errorDescription, "errorDescription");
	}
}
