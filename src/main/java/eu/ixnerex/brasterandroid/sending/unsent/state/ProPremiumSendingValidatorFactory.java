/*
 * Dagger-style factory for ProPremiumSendingValidator. It shares one factory instance, and each
 * get() call returns a new validator.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import dagger.internal.Factory;

public final class ProPremiumSendingValidatorFactory implements Factory<ProPremiumSendingValidator> {

    public static ProPremiumSendingValidatorFactory getInstance() {
        return ProPremiumSendingValidatorFactory.ProPremiumFactoryHolder.instance;
    }

    public static ProPremiumSendingValidator newInstance() {
        return new ProPremiumSendingValidator();
    }

    @Override
    public ProPremiumSendingValidator get() {
        return newInstance();
    }

    /**
     * Holder class that lazily creates the single shared factory on the first getInstance() call.
     */
    private static final class ProPremiumFactoryHolder {
        private static final ProPremiumSendingValidatorFactory instance = new ProPremiumSendingValidatorFactory();
    }
}
