/*
 * Logs a failed examinations download as a Timber warning, with the throwable attached. It is a
 * shared, stateless consumer used through doOnError.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ExaminationsErrorLogger<T> implements Consumer<Throwable> {
  public static final ExaminationsErrorLogger INSTANCE = new ExaminationsErrorLogger<>();

  @Override
  public final void accept(Throwable throwable) {
    Timber.w(throwable, "Patient examinations download error");
  }
}
