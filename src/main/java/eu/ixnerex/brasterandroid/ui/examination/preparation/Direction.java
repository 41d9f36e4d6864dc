/*
 * Direction passed as animDirection when the preparation view shows a question.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

public enum Direction {
    FORWARD,
    BACKWARD,
}
