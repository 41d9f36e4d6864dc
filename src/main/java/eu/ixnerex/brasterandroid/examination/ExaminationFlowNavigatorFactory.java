/*
 * Dagger factory for ExaminationFlowNavigator: one shared factory comes from a lazily initialised
 * holder, while get creates a new navigator on each call.
 */
package eu.ixnerex.brasterandroid.examination;

import dagger.internal.Factory;

/**
 * For use with Dagger dependency injection
 */
public final class ExaminationFlowNavigatorFactory implements Factory<ExaminationFlowNavigator> {

    @Override
    public ExaminationFlowNavigator get() {
        return createNavigator();
    }

    public static ExaminationFlowNavigator createNavigator() {
        return new ExaminationFlowNavigator();
    }

    public static ExaminationFlowNavigatorFactory getInstance() {
        return ExaminationFlowNavigatorFactory.SingletonHolder.instance;
    }

    /**
     * The holder class is initialised only on the first getInstance call, and the JVM runs that
     * initialisation once.
     */
    private static final class SingletonHolder {
        private static final ExaminationFlowNavigatorFactory instance;

        static {
            instance = new ExaminationFlowNavigatorFactory();
        }
    }
}
