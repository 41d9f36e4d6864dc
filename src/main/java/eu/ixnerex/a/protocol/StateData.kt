package eu.ixnerex.a.protocol;

import eu.ixnerex.sdk.camera.spec.Message
import eu.ixnerex.sdk.core.toHexStringSized

/**
 * The value is a plain Int, so even the four-wide registers fit without loss.
 */
class StateData(val systemState: SystemState, val value: Int): Message {
    /**
     * The value is printed at the register's width, for example a size 2 register as four hex
     * digits.
     */
    override fun toString() = "Data $systemState - 0x${value.toHexStringSized(systemState.size)}"
}
