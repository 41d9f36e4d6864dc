/*
 * Holds one value received for a SystemState register and prints it as hex, using that register's
 * size.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.InputMessage
import eu.ixnerex.core.HexKt

class StateData(val state: SystemState, val value: Int): InputMessage {
    override fun toString() = "Data $state - 0x${HexKt.toHexStringSized(value, state.size)}"
}
