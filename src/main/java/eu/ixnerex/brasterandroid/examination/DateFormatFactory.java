/*
 * Dagger factory that asks the AppModule for a date format on every get, so each call yields
 * whatever instance provideDateFormat builds then.
 */
package eu.ixnerex.brasterandroid.examination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class DateFormatFactory implements Factory<SimpleDateFormat> {
   private final AppModule appModule;

   public DateFormatFactory(AppModule appModule) {
      this.appModule = appModule;
   }

   public static DateFormatFactory create(AppModule appModule) {
      return new DateFormatFactory(appModule);
   }

   public static SimpleDateFormat provideDateFormat(AppModule appModule) {
      // checkNotNull throws a NullPointerException carrying this message if the module returns
      // null.
      return (SimpleDateFormat)Preconditions.checkNotNull(appModule.provideDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SimpleDateFormat get() {
      return provideDateFormat(this.appModule);
   }
}
