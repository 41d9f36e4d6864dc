/*
 * Dagger factory for ValidatorFactoryImpl. create stores the two providers, get() resolves the
 * layout provider immediately, and newInstance calls the constructor directly.
 */
package eu.ixnerex.brasterandroid.validation;

import eu.ixnerex.brasterandroid.touchdown.impl.DefaultTouchdownLayoutProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorFactoryImpl_Factory implements Factory<ValidatorFactoryImpl> {
  private final Provider<DefaultTouchdownLayoutProvider> repositoryProvider;
  private final Provider<TouchdownValidator> validatorProvider;

  public ValidatorFactoryImpl_Factory(
      Provider<DefaultTouchdownLayoutProvider> repositoryProvider,
      Provider<TouchdownValidator> validatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ValidatorFactoryImpl get() {
    // The layout provider is read once per get(). The validator provider is passed through
    // unresolved, so ValidatorFactoryImpl can draw a validator on every createValidator call.
    return newInstance(repositoryProvider.get(), validatorProvider);
  }

  public static ValidatorFactoryImpl_Factory create(
      Provider<DefaultTouchdownLayoutProvider> repositoryProvider,
      Provider<TouchdownValidator> validatorProvider) {
    return new ValidatorFactoryImpl_Factory(repositoryProvider, validatorProvider);
  }

  public static ValidatorFactoryImpl newInstance(
      DefaultTouchdownLayoutProvider examinationDefinitionRepository,
      Provider<TouchdownValidator> validatorProvider) {
    return new ValidatorFactoryImpl(examinationDefinitionRepository, validatorProvider);
  }
}
