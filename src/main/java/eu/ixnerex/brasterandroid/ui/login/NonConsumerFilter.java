package eu.ixnerex.brasterandroid.ui.login;

import eu.ixnerex.brasterandroid.profile.ProductLine;

/**
 * Keeps only product lines that are not consumer ones, so those get the manual step.
 */
final class NonConsumerFilter<T> implements h.b.i0.q<ProductLine> {
    public static final NonConsumerFilter INSTANCE = new NonConsumerFilter();

    @Override // h.b.i0.q
    public final boolean a(ProductLine it) {
        return !it.isConsumer();
    }
}
