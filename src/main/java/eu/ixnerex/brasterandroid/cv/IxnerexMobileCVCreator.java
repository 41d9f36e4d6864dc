/*
 * Supplies IxnerexMobileCV instances through a Kotlin function reference to its constructor. The
 * singleton INSTANCE is passed to lazy in IxnerexMobileCVWrapperImpl, so invoke runs once per
 * wrapper, on first library access.
 */
package eu.ixnerex.brasterandroid.cv;

import eu.ixnerex.mobileCV.IxnerexMobileCV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to the IxnerexMobileCV no-arg constructor, used as the lazy initializer.
 */
final class IxnerexMobileCVCreator extends FunctionReference implements Function0 {
    public static final IxnerexMobileCVCreator INSTANCE = new IxnerexMobileCVCreator();

    @Override
    public final IxnerexMobileCV invoke() {
        return new IxnerexMobileCV();
    }

    IxnerexMobileCVCreator() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IxnerexMobileCV.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor with no parameters returning void, matching getName and
        // getOwner for Kotlin reflection.
        return "<init>()V";
    }
}
