/*
 * Dagger factory for ValidatorFactory: on each get it pulls an implementation from the injected
 * provider and passes it through AppModule.validate, which returns it unchanged as the interface
 * type. Whether callers share one validator therefore depends on that provider.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.brasterandroid.validation.ValidatorFactory;
import eu.ixnerex.brasterandroid.validation.ValidatorFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideValidatorFactory implements Factory<ValidatorFactory> {
   private final AppModule appModule;
   private final Provider<ValidatorFactoryImpl> validatorProvider;

   public ProvideValidatorFactory(AppModule appModule, Provider<ValidatorFactoryImpl> validatorProvider) {
      this.appModule = appModule;
      this.validatorProvider = validatorProvider;
   }

   public static ProvideValidatorFactory create(AppModule appModule, Provider<ValidatorFactoryImpl> validatorProvider) {
      return new ProvideValidatorFactory(appModule, validatorProvider);
   }

   public static ValidatorFactory provideValidator(AppModule appModule, ValidatorFactoryImpl validator) {
      // With the shown module, validate returns its argument, so this null check fails only when
      // the provider gave null.
      return (ValidatorFactory)Preconditions.checkNotNull(appModule.validate(validator), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ValidatorFactory get() {
      return provideValidator(this.appModule, (ValidatorFactoryImpl)this.validatorProvider.get());
   }
}
