/*
 * Logs at verbose level how many unsent examinations were collected; the shared INSTANCE runs in
 * getUnsentExaminations before the list is shown. Example: a three-item list logs "User has 3
 * unsent examinations".
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Consumer;

import java.util.List;

final class UnsentCountLogger<T> implements Consumer<List<UnsentExamination>> {
    public static final UnsentCountLogger INSTANCE = new UnsentCountLogger();

    UnsentCountLogger() {
    }

    @Override
    public final void accept(List<UnsentExamination> it) {
        Timber.v("User has " + it.size() + " unsent examinations");
    }
}
