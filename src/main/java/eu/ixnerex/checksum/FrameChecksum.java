/*
 * Computes a CRC over a frame's bytes, creating one CRCCalculator on the first call through a
 * Kotlin lazy holder and reusing it for every later call on the same object.
 */
package eu.ixnerex.checksum;

import eu.ixnerex.crc.CRCCalculator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FrameChecksum {

    private final Lazy calculator = LazyKt.lazy(CrcCalculatorFactory.INSTANCE);


    public int computeCrc(byte[] frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
        return getCalculator().calculateCRC(frame);
    }

    private CRCCalculator getCalculator() {
        return (CRCCalculator)this.calculator.getValue();
    }

}
