/*
 * Passes a product line only when it is not a consumer line, so only those lines go on to the
 * manual step.
 */
package eu.ixnerex.brasterandroid.ui.login;

import eu.ixnerex.brasterandroid.profile.ProductLine;

final class NonConsumerFilter<T> implements io.reactivex.functions.Predicate<ProductLine> {
    public static final NonConsumerFilter INSTANCE = new NonConsumerFilter();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(ProductLine it) {
        return !it.isConsumer();
    }
}
