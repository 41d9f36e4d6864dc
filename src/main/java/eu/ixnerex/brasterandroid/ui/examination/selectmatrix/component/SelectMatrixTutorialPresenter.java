/*
 * Drives the tutorial pager. attachView stores the view, registers page-selected and skip
 * callbacks on it, and starts loading pages. Pages are collected into a list on the I/O scheduler
 * and reversed when fromLastPageToFirst is set; then, on the main thread, they are handed to the
 * view with a completion action on the page reached last, and the start page is selected. Page
 * changes update currentPage and the skip button, and saveState and restoreState carry currentPage
 * through a Bundle. Every method that touches the view needs attachView to have run first, or it
 * throws UninitializedPropertyAccessException.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component;

import android.os.Bundle;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.SelectMatrixTutorialDefinition;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.TutorialPagesProvider;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SelectMatrixTutorialPresenter {
  /**
   * Pages in display order, already reversed when the direction flag is set. It stays null until
   * the first load delivers and is replaced on each later load.
   */
  private List<SelectMatrixTutorialDefinition> tutorialDefinitions;
  private SelectMatrixTutorialView tutorialView;
  private final TutorialPagesProvider tutorialRepository;
  private final Scheduler ioScheduler;
  private final Scheduler mainThreadScheduler;
  /**
   * Index of the selected pager page. It starts at 0 and is written by onPageChanged, by
   * selectStartPage (reverse order only) and by restoreState.
   */
  private int currentPage;
  /**
   * Optional: while it is null, a click on the completion page does nothing.
   */
  private TutorialCompletionListener completionListener;

  public final TutorialCompletionListener getCompletionListener() {
    return this.completionListener;
  }

  public final void setCompletionListener(TutorialCompletionListener listener) {
    this.completionListener = listener;
  }

  public final void attachView (final SelectMatrixTutorialView tutorialView, final boolean fromLastPageToFirst) {
    Intrinsics.checkParameterIsNotNull(tutorialView, "tutorialView");
    this.tutorialView = tutorialView;
    // Forwards each pager selection to onPageChanged together with the direction flag captured by
    // attachView.
    final class PageSelectedListener extends Lambda implements Function1 {
      PageSelectedListener() {
        super(1);
      }

      @Override
      public Object invoke(Object position) {
        this.onPageSelected(((Number)position).intValue());
        return Unit.INSTANCE;
      }

      public final void onPageSelected(int it) {
        SelectMatrixTutorialPresenter.this.onPageChanged(fromLastPageToFirst, it);
      }
    }
    tutorialView.setOnPageSelectedListener(new PageSelectedListener());
    // The skip button jumps, via scrollToEdge, to the edge page for the captured direction.
    final class SkipClickedListener extends Lambda implements Function0 {
      SkipClickedListener() {
        super(0);
      }

      @Override
      public Object invoke() {
        this.onSkipClicked();
        return Unit.INSTANCE;
      }

      public final void onSkipClicked() {
        SelectMatrixTutorialPresenter.this.scrollToEdge(fromLastPageToFirst);
      }
    }
    tutorialView.setOnSkipButtonClickedListener(new SkipClickedListener());
    // The view's pager and skip callbacks throw while these listeners are unset, so both are
    // registered before pages load and a start page gets selected.
    this.loadTutorialPages(fromLastPageToFirst);
  }

  private final void loadTutorialPages(final boolean fromLastPageToFirst) {
    // Reading pages runs on the I/O scheduler, and the result is handled on the main-thread
    // scheduler because it updates views. Loading errors reach TutorialErrorHandler, and each call
    // subscribes anew.
    this.tutorialRepository.getTutorialPages().toList()
        .map(new Function<List<SelectMatrixTutorialDefinition>, List<SelectMatrixTutorialDefinition>>() {
          @Override
          public List<SelectMatrixTutorialDefinition> apply(List<SelectMatrixTutorialDefinition> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Example: pages A, B, C become C, B, A, so the original last page sits at index 0.
            return fromLastPageToFirst ? CollectionsKt.reversed((Iterable)it) : it;
          }
        })
        .subscribeOn(ioScheduler)
        .observeOn(mainThreadScheduler)
        .subscribe(new Consumer<List<SelectMatrixTutorialDefinition>>() {
          @Override
          public void accept(List<SelectMatrixTutorialDefinition> list) {
            // Stored before the view gets the pages, so later onPageChanged and scrollToEdge calls
            // compute the last index from this list.
            tutorialDefinitions = list;
            Intrinsics.checkExpressionValueIsNotNull(list, "tutorialDefinitions");
            // The view receives the pages before a start page is selected on them.
            showPages(list, fromLastPageToFirst);
            selectStartPage(list, fromLastPageToFirst);
          }
        }, TutorialErrorHandler.INSTANCE);
  }

  /**
   * Reverse order starts on the last index, so 4 pages start at 3. Forward order keeps currentPage
   * as it is: 0, unless restoreState or a page change already set it. The selection is not
   * animated.
   */
  private final void selectStartPage(List<SelectMatrixTutorialDefinition> pages, boolean fromLastPageToFirst) {
    if (fromLastPageToFirst) {
      this.currentPage = pages.size() - 1;
    }

    SelectMatrixTutorialView view = this.tutorialView;
    if (view != null) {
      view.selectPage(this.currentPage, false);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
      throw null;
    }
  }

  /**
   * An empty list makes CollectionsKt.first or last throw NoSuchElementException before the view
   * is touched.
   */
  private final void showPages(List<SelectMatrixTutorialDefinition> pages, boolean fromLastPageToFirst) {
    final class CompletionAction extends Lambda implements Function0 {
      CompletionAction() {
        super(0);
      }

      @Override
      public Object invoke() {
        this.onCompleted();
        return Unit.INSTANCE;
      }

      public final void onCompleted() {
        TutorialCompletionListener tutorialCompletionInterface = SelectMatrixTutorialPresenter.this
            .getCompletionListener();
        if (tutorialCompletionInterface != null) {
          tutorialCompletionInterface.onCompleted();
        }

      }
    }
    // The page shown last gets the completion action
    SelectMatrixTutorialDefinition edgePage = fromLastPageToFirst ? (SelectMatrixTutorialDefinition)CollectionsKt.first(pages) : (SelectMatrixTutorialDefinition)CollectionsKt.last(pages);
    // This replaces any listener the definition already had. The action reads completionListener
    // at click time, so a listener set after loading still fires.
    edgePage.setOnButtonClickedListener(new CompletionAction());
    SelectMatrixTutorialView view = this.tutorialView;
    if (view != null) {
      view.setTutorialPages(pages);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
      throw null;
    }
  }

  /**
   * The skip button is hidden on the page reached last. Forward with 4 pages, the last index is 3,
   * so position 3 hides it and positions 0 to 2 show it; in reverse order, position 0 hides it.
   * Before pages load, tutorialDefinitions is null and lastPageIndex stays 0, so forward order
   * hides skip only at position 0.
   */
  public final void onPageChanged(boolean fromLastPageToFirst, int position) {
    int lastPageIndex = 0;
    boolean skipVisible;
    boolean notFirstPage;
    if (fromLastPageToFirst) {
      if (position != 0) {
        notFirstPage = true;
      } else {
        notFirstPage = false;
      }

      skipVisible = notFirstPage;
    } else {
      List<SelectMatrixTutorialDefinition> definitions = this.tutorialDefinitions;
      if (definitions != null) {
        lastPageIndex = CollectionsKt.getLastIndex(definitions);
      }

      skipVisible = position != lastPageIndex;
    }

    // The position recorded here is what saveState later persists.
    this.currentPage = position;
    SelectMatrixTutorialView view = this.tutorialView;
    if (view != null) {
      view.setSkipButtonVisibility(skipVisible);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
      throw null;
    }
  }

  public final void saveState(Bundle outState) {
    Intrinsics.checkParameterIsNotNull(outState, "outState");
    // Only the index is saved; the pages themselves are reloaded by attachView rather than taken
    // from the Bundle.
    outState.putInt("select_matrix_tutorial_current_page", this.currentPage);
  }

  /**
   * The target is index 0 in reverse order and the last index in forward order, for example 3 for
   * 4 pages. Before pages load, forward order also falls back to 0. The scroll is animated.
   */
  public final void scrollToEdge(boolean fromLastPageToFirst) {
    int lastPageIndex = 0;
    if (!fromLastPageToFirst) {
      List<SelectMatrixTutorialDefinition> definitions = this.tutorialDefinitions;
      if (definitions != null) {
        lastPageIndex = CollectionsKt.getLastIndex(definitions);
      }
    }

    int pageToScroll = lastPageIndex;
    SelectMatrixTutorialView view = this.tutorialView;
    if (view != null) {
      view.selectPage(pageToScroll, true);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
      throw null;
    }
  }

  public final void restoreState(Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(savedInstanceState, "savedInstanceState");
    // A Bundle without the key yields page 0. The page is selected on the view right away; when
    // pages finish loading later, forward order reuses this value while reverse order overrides it
    // with the last index.
    this.currentPage = savedInstanceState.getInt("select_matrix_tutorial_current_page", 0);
    SelectMatrixTutorialView view = this.tutorialView;
    if (view != null) {
      view.selectPage(this.currentPage, false);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
      throw null;
    }
  }

  /**
   * Only the collaborators are null-checked here; tutorialView and the page list are set later by
   * attachView and by loading.
   */
  public SelectMatrixTutorialPresenter(TutorialPagesProvider tutorialRepository,
      Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    super();
    Intrinsics.checkParameterIsNotNull(tutorialRepository, "tutorialRepository");
    Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
    Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
    this.tutorialRepository = tutorialRepository;
    this.ioScheduler = ioScheduler;
    this.mainThreadScheduler = mainThreadScheduler;
  }
}
