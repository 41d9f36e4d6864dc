/*
 * Produces a touchdown validator configured for a given breast size.
 */
package eu.ixnerex.brasterandroid.validation;

import eu.ixnerex.brasterandroid.examination.BreastSize;

public interface ValidatorFactory {
    TouchdownsValidator createValidator(BreastSize breastSize);
}
