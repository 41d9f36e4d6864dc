/*
 * Error callback for sending an unsent examination: it logs the throwable at verbose level with
 * the examination it failed for and returns Unit, so the error is handled here and goes no
 * further.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UnsentSendErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final UnsentExamination unsentExamination;

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Timber.v(it, "Unable to send examination " + unsentExamination);
        return Unit.INSTANCE;
    }

    UnsentSendErrorHandler(UnsentExamination unsentExamination) {
        // super(1) records that this Kotlin lambda takes one argument.
        super(1);
        this.unsentExamination = unsentExamination;
    }
}
