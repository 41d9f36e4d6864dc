/*
 * Side-effect consumer for the examination steps list that writes a fixed Timber debug line; the
 * raw accept casts its argument to a list and forwards to the typed overload.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.List;

final class ExaminationStepsLogger<T> implements Consumer {
    public static final ExaminationStepsLogger INSTANCE = new ExaminationStepsLogger<>();

    ExaminationStepsLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        accept((List<ExaminationEvent>) ((List) obj));
    }

    public final void accept(List<ExaminationEvent> list) {
        Timber.d("Get examination steps");
    }
}
