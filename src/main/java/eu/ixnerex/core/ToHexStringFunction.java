/*
 * Kotlin one-argument function object that prints one byte as two hex digits through
 * HexKt.toHexString, passed as INSTANCE to joinToString by HexKt.toNonFormattedHexString. The
 * name, owner and signature overrides describe that target method to Kotlin reflection.
 */
package eu.ixnerex.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ToHexStringFunction extends FunctionReference implements Function1 {

    public static final ToHexStringFunction INSTANCE = new ToHexStringFunction();

    @Override
    public Object invoke(Object value) {
        // Each element arrives boxed, so it is unboxed through Number before it is printed.
        return this.toHexString(((Number)value).byteValue());
    }
    public final String toHexString(byte value) {
        return HexKt.toHexString(value);
    }
    ToHexStringFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "toHexString";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(HexKt.class, "core_release");
    }

    @Override
    public final String getSignature() {
        return "toHexString(B)Ljava/lang/String;";
    }

}
