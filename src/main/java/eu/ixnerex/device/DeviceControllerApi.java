/*
 * Combines the input store and ingredients repository contracts into one interface.
 */
package eu.ixnerex.device;

import eu.ixnerex.wifi.DeviceIngredientsRepository;
import eu.ixnerex.camera.spec.InputStore;

public interface DeviceControllerApi extends
		InputStore,
		DeviceIngredientsRepository {

}
