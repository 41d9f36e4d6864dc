/*
 * Screens that a sending flow can lead to. SendingNavigator maps each constant to either patient
 * search or the summary.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

public enum SendingState {
    PRO_PREMIUM_SELECT_PATIENT,
    PRO_PREMIUM_SUMMARY,
    PRO_BASIC_SUMMARY,
    CONSUMER_SEND_TEST,
    COUNSUMER_SEND
}
