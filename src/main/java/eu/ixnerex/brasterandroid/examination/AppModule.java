/*
 * Supplies a new dd-MM-yyyy SimpleDateFormat in Locale.US on each call, and hands back the given
 * validator implementation as its ValidatorFactory interface.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.brasterandroid.validation.ValidatorFactory;
import eu.ixnerex.brasterandroid.validation.ValidatorFactoryImpl;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppModule {

    public final SimpleDateFormat provideDateFormat() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    }

    public final ValidatorFactory validate(ValidatorFactoryImpl validator){
        return validator;
    }
}
