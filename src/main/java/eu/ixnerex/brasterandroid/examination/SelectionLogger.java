/*
 * Side-effect consumer that writes a fixed Timber debug line when selection parameters pass
 * through the stream; the parameters themselves are not logged.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.SelectionParameters;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class SelectionLogger<T> implements Consumer<SelectionParameters> {
    public static final SelectionLogger INSTANCE = new SelectionLogger<>();

    SelectionLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(SelectionParameters selectionParameters) {
        Timber.d("Get selected matrix");
    }
}
