/*
 * A marker type for messages pushed into DeviceConnection's output subject to be encoded and sent.
 */
package eu.ixnerex.camera.spec;

public interface OutputMessage {
}
