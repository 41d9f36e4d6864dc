/*
 * Predicate shared through INSTANCE that lets an emission through only when it is Boolean true.
 */
package eu.ixnerex.brasterandroid.tutorial;

import io.reactivex.functions.Predicate;

final class TutorialUserFilter<T> implements Predicate {

    TutorialUserFilter() {
        super();
    }

    static {
        TutorialUserFilter<Boolean> tutorialUserFilter = new TutorialUserFilter<>();
        INSTANCE = tutorialUserFilter;
    }

    @Override
    public final boolean test(Object it) {
        return passThrough((Boolean) it);
    }

    public final Boolean passThrough(Boolean it) {
        return (it);
    }

    public static final TutorialUserFilter INSTANCE;
}
