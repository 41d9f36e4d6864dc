/*
 * Fallback for a failed unit label: any throwable becomes the dashed placeholder, the same string
 * SummaryViewModel uses when no credentials are present.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ErrorLabelMapper<T, R> implements Function<Throwable, String> {
	public static final ErrorLabelMapper instance = new ErrorLabelMapper();

	@Override
	public final String apply(Throwable it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		return "----------";
	}
}
