/*
 * RxJava mapping function, kept as a stateless singleton, that turns any throwable into true. The
 * synchronizer uses it in onErrorReturn.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AlwaysTrueOnError<T, R> implements Function {
	public static final AlwaysTrueOnError INSTANCE = new AlwaysTrueOnError();

	@Override
	public Object apply(Object value) {
		return returnTrue((Throwable) value);
	}

	/**
	 * Rejects a null throwable through the Kotlin null check before returning true.
	 */
	public final boolean returnTrue(Throwable it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		return true;
	}
}
