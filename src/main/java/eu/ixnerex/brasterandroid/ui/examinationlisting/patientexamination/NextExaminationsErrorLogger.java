/*
 * Logs a failed download of a further examinations page as a Timber warning, with the same message
 * as the first-page logger.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class NextExaminationsErrorLogger<T> implements Consumer<Throwable> {
  public static final NextExaminationsErrorLogger INSTANCE = new NextExaminationsErrorLogger<>();

  @Override
  public final void accept(Throwable throwable) {
    Timber.w(throwable, "Patient examinations download error");
  }
}
