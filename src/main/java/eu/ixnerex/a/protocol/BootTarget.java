/*
 * Two boot targets, application and update, each mapped to a fixed integer code.
 */
package eu.ixnerex.a.protocol;

public enum BootTarget {
    APPLICATION(0),
    UPDATE(1);

    private final int code;

    private BootTarget(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
