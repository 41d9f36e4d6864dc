/*
 * Kotlin no-argument function object that builds a new CRCCalculator through its constructor on
 * each invoke. FrameChecksum hands the shared INSTANCE to its lazy holder, and the name, owner and
 * signature overrides describe that constructor to Kotlin reflection.
 */
package eu.ixnerex.checksum;

import eu.ixnerex.crc.CRCCalculator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CrcCalculatorFactory extends FunctionReference implements Function0 {

    public static final CrcCalculatorFactory INSTANCE = new CrcCalculatorFactory();

    @Override
    public final CRCCalculator invoke() {
        return new CRCCalculator();
    }
    CrcCalculatorFactory() {
        super(0);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CRCCalculator.class);
    }

    @Override
    public final String getSignature() {
        return "<init>()V";
    }

}
