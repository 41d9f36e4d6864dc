/*
 * Dagger factory for CurrentlyAttachedMatrixHolder. Every get call creates a fresh holder with
 * nothing attached.
 */
package eu.ixnerex.brasterandroid.examination.matrix;

import dagger.internal.Factory;

public final class CurrentlyAttachedMatrixHolderFactory implements Factory<CurrentlyAttachedMatrixHolder> {

    public static CurrentlyAttachedMatrixHolderFactory getInstance() {
        return CurrentlyAttachedMatrixHolderFactory.Holder.INSTANCE;
    }

    public static CurrentlyAttachedMatrixHolder createHolder() {
        return new CurrentlyAttachedMatrixHolder();
    }

    @Override
    public CurrentlyAttachedMatrixHolder get() {
        return createHolder();
    }

    /**
     * Lazy holder idiom: INSTANCE is created when getInstance first loads this nested class,
     * giving one shared factory.
     */
    private static final class Holder {

        private static final CurrentlyAttachedMatrixHolderFactory INSTANCE = new CurrentlyAttachedMatrixHolderFactory();
    }
}
