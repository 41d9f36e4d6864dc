/*
 * Dagger-style factory for ProBasicSendingValidator. It shares one factory instance, and each
 * get() call returns a new validator.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import dagger.internal.Factory;

public final class ProBasicSendingValidatorFactory implements Factory<ProBasicSendingValidator> {

    public static ProBasicSendingValidatorFactory getInstance() {
        return ProBasicSendingValidatorFactory.ProBasicFactoryHolder.instance;
    }

    public static ProBasicSendingValidator newInstance() {
        return new ProBasicSendingValidator();
    }

    @Override
    public ProBasicSendingValidator get() {
        return newInstance();
    }

    /**
     * The holder class is loaded only on the first getInstance() call, so the shared factory is
     * created lazily and once.
     */
    private static final class ProBasicFactoryHolder {
        private static final ProBasicSendingValidatorFactory instance = new ProBasicSendingValidatorFactory();
    }
}
