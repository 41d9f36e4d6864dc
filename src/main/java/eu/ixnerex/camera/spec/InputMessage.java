/*
 * Marker for messages fed to CriteriaMatcher.consume and HeartbeatMonitor.onMessage.
 */
package eu.ixnerex.camera.spec;

public interface InputMessage { }
