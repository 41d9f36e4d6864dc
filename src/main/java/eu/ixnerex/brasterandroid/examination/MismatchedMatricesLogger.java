/*
 * Side-effect consumer for the mismatched matrices list that writes a fixed Timber debug line; the
 * raw accept casts its argument to a list and forwards to the typed overload.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.List;

final class MismatchedMatricesLogger<T> implements Consumer {
    public static final MismatchedMatricesLogger INSTANCE = new MismatchedMatricesLogger<>();

    MismatchedMatricesLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        accept((List<MatrixMismatch>) ((List) obj));
    }

    public final void accept(List<MatrixMismatch> list) {
        Timber.d("Get mismatched matrices");
    }
}
