/*
 * Single-method contract that decides whether a list of examination touchdowns passes validation.
 */
package eu.ixnerex.brasterandroid.validation;

import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownModel;

import java.util.List;

public interface TouchdownsValidator {

    boolean isValid(List<? extends ExaminationTouchdownModel> touchdowns);

}
