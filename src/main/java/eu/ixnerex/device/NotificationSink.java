/*
 * Callback taking an id and message, handed to Brewing, Rinsing and Standby handlers.
 */
package eu.ixnerex.device;

public interface NotificationSink {
    void onTokenUsed(int id, String message);
}
