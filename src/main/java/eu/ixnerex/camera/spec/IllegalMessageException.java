/*
 * An unchecked exception for an illegal message; as an IllegalArgumentException subclass, it
 * carries only a text message.
 */
package eu.ixnerex.camera.spec;

public final class IllegalMessageException extends IllegalArgumentException {

    public IllegalMessageException(String message) {
        super(message);
    }

}
