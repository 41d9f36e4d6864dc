/*
 * Error consumer for loading tutorial pages: it logs a fixed message through Timber without the
 * Throwable, and one shared INSTANCE serves every load.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class TutorialErrorHandler<T> implements Consumer<Throwable> {
  public static final TutorialErrorHandler INSTANCE = new TutorialErrorHandler<>();

  @Override
  public final void accept(Throwable error) {
    Timber.e("Failed to load tutorial content.");
  }
}
