/*
 * A sink for selected incoming messages; DeviceConnection stores button states and completed
 * images through it.
 */
package eu.ixnerex.camera.spec;

public interface InputStore {

    void store(InputMessage message);

}
