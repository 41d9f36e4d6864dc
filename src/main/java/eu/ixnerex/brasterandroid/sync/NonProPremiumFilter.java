/*
 * Predicate that passes only product lines that are not pro-premium, so the updater reassigns
 * examinations only for those lines.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Predicate;

import eu.ixnerex.brasterandroid.profile.ProductLine;

final class NonProPremiumFilter<T> implements Predicate<ProductLine> {
    public static final NonProPremiumFilter INSTANCE = new NonProPremiumFilter();

    @Override
    public final boolean test(ProductLine it) {
        return !it.isProPremium();
    }
}
