/*
 * Maps a ProductLine to its isProPremium flag. The untyped apply casts its argument, so input of
 * any other type fails with ClassCastException.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import eu.ixnerex.brasterandroid.profile.ProductLine;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ProPremiumMapper<T, R> implements Function<T, R> {
	public static final ProPremiumMapper instance = new ProPremiumMapper();

	@Override
	public Object apply(Object value) {
		return isProPremium((ProductLine) value);
	}

	public final boolean isProPremium(ProductLine it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		return it.isProPremium();
	}
}
