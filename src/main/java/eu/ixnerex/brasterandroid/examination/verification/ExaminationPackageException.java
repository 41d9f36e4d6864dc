/*
 * Checked IOException subtype that wraps whatever cause made writing an examination package fail;
 * the cause must be non-null.
 */
package eu.ixnerex.brasterandroid.examination.verification;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ExaminationPackageException extends IOException {
    public ExaminationPackageException(Throwable throwable) {
        super(throwable);
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    }
}
