/*
 * Names which body measure a BMI question asks for: weight or height.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

public enum BodyMeasure {
    WEIGHT,
    HEIGHT
}
