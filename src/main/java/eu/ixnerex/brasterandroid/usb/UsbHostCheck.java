/*
 * Reports a USB host flag fixed at construction as an RxJava Maybe. checkUsbHost uses Maybe.just,
 * so it always succeeds with that value and is never empty.
 */
package eu.ixnerex.brasterandroid.usb;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

public final class UsbHostCheck {

    private final boolean hasUsbHost;

    public UsbHostCheck(boolean hasUsbHost) {
        this.hasUsbHost = hasUsbHost;
    }

    public final Maybe<Boolean> checkUsbHost() {
        Maybe maybe = Maybe.just(Boolean.valueOf(this.hasUsbHost));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.just(hasUsbHost)");
        return maybe;
    }
}
