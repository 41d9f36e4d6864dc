package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component;

import timber.log.Timber;

import h.b.i0.g_2;

final class TutorialErrorHandler<T> implements g_2<Throwable> {
  public static final TutorialErrorHandler INSTANCE = new TutorialErrorHandler<>();

  @Override
  public final void a(Throwable error) {
    // Errors are only logged; the view keeps no pages and the completion listener is never called.
    Timber.e("Failed to load tutorial content.");
  }
}
