/*
 * Maps a Unit signal to an empty examination result, so a stream that only causes a side effect,
 * such as the limit notice in MyExaminationPresenter, can emit the same result type as a download.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class EmptyInfoPanelMapper<T, R> implements Function<Unit, ExaminationResultData> {
    public static final EmptyInfoPanelMapper INSTANCE = new EmptyInfoPanelMapper();

    EmptyInfoPanelMapper() {
    }

    @Override
    public final ExaminationResultData apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return ExaminationResultData.Companion.empty();
    }
}
