/*
 * Custom FrameLayout that hosts the tutorial ViewPager, its page indicator and a skip button. The
 * constructor gets a TutorialPagerAdapter through the activity's injector, inflates the container
 * layout, wires pager and skip callbacks, and attaches the adapter. The presenter then feeds pages
 * through setTutorialPages, moves the pager with selectPage and toggles the skip button. While the
 * pager moves, dividers on the current page and its neighbours are shown and video is paused; once
 * it settles, the dividers are hidden and the current page's video starts. Page views are looked
 * up by a tag equal to their position.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.SelectMatrixTutorialDefinition;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial.TutorialPagerAdapter;
import eu.ixnerex.brasterandroid.ui.viewpager.PageIndicatorView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public class SelectMatrixTutorialView extends FrameLayout {
  /**
   * Descriptors of the three bound child views, in the order pager, indicator, skip button. The
   * getters index into this array and the static block fills it.
   */
  static final KProperty[] $$delegatedProperties;
  public TutorialPagerAdapter tutorialPagerAdapter;
  /**
   * Set by the presenter. The pager callback reads it through the getter, which throws while it is
   * unset.
   */
  public Function1<? super Integer, Unit> onPageSelectedListener;
  public kotlin.jvm.functions.Function0<Unit> onSkipButtonClickedListener;
  private final ReadOnlyProperty viewPagerDelegate = ViewBindings.bindView(this, R.id.tutorial_pager);
  private final ReadOnlyProperty indicatorDelegate = ViewBindings.bindView(this, R.id.tutorial_page_indicator);
  private final ReadOnlyProperty skipButtonDelegate = ViewBindings.bindView(this, R.id.tutorial_skip_button);
  /**
   * Position of the page whose video was last started; it stays -1 until playVideoOn records one.
   */
  private int currentVideoPage = -1;

  public final Function1<Integer, Unit> getOnPageSelectedListener() {
    Function1<? super Integer, Unit> listener = this.onPageSelectedListener;
    if (listener != null) {
      return (Function1<Integer, Unit>) listener;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("onPageSelectedListener");
      throw null;
    }
  }

  public final kotlin.jvm.functions.Function0<Unit> getOnSkipButtonClickedListener() {
    kotlin.jvm.functions.Function0<Unit> listener = this.onSkipButtonClickedListener;
    if (listener != null) {
      return listener;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("onSkipButtonClickedListener");
      throw null;
    }
  }

  public final TutorialPagerAdapter getTutorialPagerAdapter() {
    TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
    if (adapter != null) {
      return adapter;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
      throw null;
    }
  }

  public final void setOnPageSelectedListener(Function1<? super Integer, Unit> listener) {
    Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
    this.onPageSelectedListener = listener;
  }

  public final void setOnSkipButtonClickedListener(kotlin.jvm.functions.Function0<Unit> listener) {
    Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
    this.onSkipButtonClickedListener = listener;
  }

  public final void setTutorialPagerAdapter(TutorialPagerAdapter adapter) {
    Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
    this.tutorialPagerAdapter = adapter;
  }

  public SelectMatrixTutorialView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example, mask 6
    // from the one-argument constructor defaults both.
    this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public SelectMatrixTutorialView(Context context) {
    this(context, null, 0, 6, null);
  }

  public SelectMatrixTutorialView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  /**
   * Each getter resolves its child through its ViewBindings delegate and the descriptor at the
   * matching index.
   */
  private final ViewPager getTutorialViewPager() {
    return (ViewPager)this.viewPagerDelegate.getValue(this, $$delegatedProperties[0]);
  }

  private final PageIndicatorView getTutorialPageIndicator() {
    return (PageIndicatorView)this.indicatorDelegate.getValue(this, $$delegatedProperties[1]);
  }

  private final TextView getSkipButton() {
    return (TextView)this.skipButtonDelegate.getValue(this, $$delegatedProperties[2]);
  }

  public SelectMatrixTutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Injection runs only outside the layout editor. It requires the context to be an
    // RxAppCompatActivity, which also serves as the lifecycle provider.
    if (!this.isInEditMode()) {
      if (context instanceof com.trello.rxlifecycle2.components.support.RxAppCompatActivity) {
        IxnerexApplication.Companion.getAppComponent()
            .activityInjector(new ActivityModule((com.trello.rxlifecycle2.components.support.RxAppCompatActivity)context, (com.trello.rxlifecycle2.LifecycleProvider)context))
            .injectSelectMatrixTutorialView(this);
      } else {
        throw new UnsupportedOperationException("Parent activity must be of type RxAppCompatActivity!");
      }
    }

    // Inflating must come before setupListeners, because the bound getters look up children of
    // this layout.
    inflate(context, R.layout.tutorial_container, (ViewGroup)this);
    this.setupListeners();
    ViewPager tutorialViewPager = this.getTutorialViewPager();
    // Reads the field that injection filled; if it is still null, the constructor throws
    // UninitializedPropertyAccessException.
    TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
    if (adapter != null) {
      tutorialViewPager.setAdapter(adapter);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
      throw null;
    }
  }

  /**
   * Validation runs before anything changes, so a rejected list leaves the indicator and the
   * adapter untouched.
   */
  public void setTutorialPages(List<SelectMatrixTutorialDefinition> tutorialDefinitions) {
    Intrinsics.checkParameterIsNotNull(tutorialDefinitions, "tutorialDefinitions");
    this.validatePages(tutorialDefinitions);
    this.setupIndicators(tutorialDefinitions);
    TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
    if (adapter != null) {
      adapter.setContent(tutorialDefinitions);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
      throw null;
    }
  }

  /**
   * Delegates to ViewPager.setCurrentItem; the pager's callbacks then report the selection to the
   * presenter.
   */
  public void selectPage(int page, boolean smoothScroll) {
    this.getTutorialViewPager().setCurrentItem(page, smoothScroll);
  }

  /**
   * ViewUtils.show and hide toggle the skip button here, whereas setupIndicators removes it with
   * goAway for single-page lists.
   */
  public void setSkipButtonVisibility(boolean visible) {
    if (visible) {
      ViewUtils.show((View)this.getSkipButton());
    } else {
      ViewUtils.hide((View)this.getSkipButton());
    }

  }

  /**
   * Rejects an empty list, then scans pages in order and throws at the first one with more than
   * two text ids. Text counts 1, 2, 3 fail on the third page; counts 2, 2 pass.
   */
  private final void validatePages(List<SelectMatrixTutorialDefinition> pages) {
    boolean hasPages;
    if (pages.isEmpty()) {
      hasPages = false;
    } else {
      hasPages = true;
    }

    if (!hasPages) {
      throw new IllegalArgumentException("At least one tutorial page should be provided.".toString());
    } else {
      Iterator<SelectMatrixTutorialDefinition> iterator = pages.iterator();

      SelectMatrixTutorialDefinition page;
      boolean hasTooManyTexts;
      do {
        if (!iterator.hasNext()) {
          return;
        }

        page = iterator.next();
        boolean moreThanTwoTexts;
        if ((long)page.getTextIdsArray().size() > 2L) {
          moreThanTwoTexts = true;
        } else {
          moreThanTwoTexts = false;
        }

        hasTooManyTexts = moreThanTwoTexts;
      } while(!hasTooManyTexts);

      throw new IllegalArgumentException("At least one page has more than two texts!");
    }
  }

  private final void setupIndicators(List<SelectMatrixTutorialDefinition> pages) {
    // One indicator per page, with the first selected. With a single page, the indicator and the
    // skip button are both put away with goAway.
    this.getTutorialPageIndicator().setNumberOfIndicators(pages.size(), 0);
    if (pages.size() <= 1) {
      ViewUtils.goAway((View)this.getTutorialPageIndicator());
      ViewUtils.goAway((View)this.getSkipButton());
    }

  }

  private final void attachPageListener() {
    // This listener drives divider visibility, video playback, the indicator and the presenter's
    // page callback.
    this.getTutorialViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        // Any state other than idle means the pager is moving
        if (state != 0) {
          SelectMatrixTutorialView.this.refreshPages();
        } else {
          SelectMatrixTutorialView.this.updatePagesAndPlay();
        }

      }

      @Override
      public void onPageSelected(int position) {
        // Throws if the presenter has not yet set onPageSelectedListener.
        SelectMatrixTutorialView.this.getOnPageSelectedListener().invoke(position);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the leftmost visible page here, so the indicator follows the drag and
        // not only settled selections.
        SelectMatrixTutorialView.this.getTutorialPageIndicator().setSelectedPage(position);
      }
    });
  }

  private final void setupListeners() {
    this.attachPageListener();
    this.getSkipButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Throws if the presenter has not yet set onSkipButtonClickedListener.
        SelectMatrixTutorialView.this.getOnSkipButtonClickedListener().invoke();
      }
    });
  }

  private final void refreshPages() {
    // Covers the current page and both neighbours: current page 0 touches -1, 0 and 1, and
    // showDividers skips -1 and any index past the last page.
    this.showDividers(this.getTutorialViewPager().getCurrentItem() - 1);
    this.showDividers(this.getTutorialViewPager().getCurrentItem());
    this.showDividers(this.getTutorialViewPager().getCurrentItem() + 1);
    // The range is inclusive at both ends, from one before to one after the current item.
    this.pauseRange(new kotlin.ranges.IntRange(this.getTutorialViewPager().getCurrentItem() - 1, this.getTutorialViewPager().getCurrentItem() + 1));
  }

  private final void updatePagesAndPlay() {
    // Mirrors refreshPages once the pager is idle: dividers go away on the same three pages, and
    // the settled page plays.
    this.hideDividers(this.getTutorialViewPager().getCurrentItem() - 1);
    this.hideDividers(this.getTutorialViewPager().getCurrentItem());
    this.hideDividers(this.getTutorialViewPager().getCurrentItem() + 1);
    this.playVideoOn(this.getTutorialViewPager().getCurrentItem());
  }

  private final void showDividers(int position) {
    TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
    if (adapter != null) {
      // Guards against neighbours outside the content: position 3 with three pages (last index 2)
      // does nothing. A page view the pager has not created yet yields no dividers either.
      if (position >= 0 && kotlin.collections.CollectionsKt.getLastIndex(adapter.getContent()) >= position) {
        View rightDivider = null;
        ViewGroup viewToChange = (ViewGroup)this.getTutorialViewPager().findViewWithTag(position);
        View leftDivider;
        if (viewToChange != null) {
          leftDivider = viewToChange.findViewById(R.id.select_matrix_tutorial_left_divider);
        } else {
          leftDivider = null;
        }

        if (viewToChange != null) {
          rightDivider = viewToChange.findViewById(R.id.select_matrix_tutorial_right_divider);
        }

        if (leftDivider != null) {
          ViewUtils.show(leftDivider);
        }

        if (rightDivider != null) {
          ViewUtils.show(rightDivider);
        }

      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
      throw null;
    }
  }

  /**
   * Same lookup and bounds check as showDividers, but both dividers are removed with
   * ViewUtils.goAway.
   */
  private final void hideDividers(int position) {
    TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
    if (adapter != null) {
      if (position >= 0 && kotlin.collections.CollectionsKt.getLastIndex(adapter.getContent()) >= position) {
        View rightDivider = null;
        ViewGroup viewToChange = (ViewGroup)this.getTutorialViewPager().findViewWithTag(position);
        View leftDivider;
        if (viewToChange != null) {
          leftDivider = viewToChange.findViewById(R.id.select_matrix_tutorial_left_divider);
        } else {
          leftDivider = null;
        }

        if (viewToChange != null) {
          rightDivider = viewToChange.findViewById(R.id.select_matrix_tutorial_right_divider);
        }

        if (leftDivider != null) {
          ViewUtils.goAway(leftDivider);
        }

        if (rightDivider != null) {
          ViewUtils.goAway(rightDivider);
        }

      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
      throw null;
    }
  }

  private final void playVideoOn(int position) {
    TutorialPagerAdapter tutorialPagerAdapter = this.tutorialPagerAdapter;
    if (tutorialPagerAdapter != null) {
      // Pages without a videoId are left alone, and currentVideoPage keeps its value. The position
      // itself is not range-checked here.
      if (((SelectMatrixTutorialDefinition)tutorialPagerAdapter.getContent().get(position)).getVideoId() != null) {
        ViewGroup viewToPlay = (ViewGroup)this.getTutorialViewPager().findViewWithTag(position);
        VideoView videoToPlay;
        if (viewToPlay != null) {
          videoToPlay = (VideoView)viewToPlay.findViewById(R.id.select_matrix_tutorial_video);
        } else {
          videoToPlay = null;
        }

        View placeHolder;
        if (viewToPlay != null) {
          placeHolder = viewToPlay.findViewById(R.id.select_matrix_tutorial_placeholder);
        } else {
          placeHolder = null;
        }

        // Recorded even when the page view is not found, so pauseRange later targets this
        // position.
        this.currentVideoPage = position;
        if (videoToPlay != null) {
          videoToPlay.start();
        }

        if (placeHolder != null) {
          // The placeholder fades out to View.GONE, revealing the video; the Observable returned
          // by ViewUtils.fadeOut is subscribed to here.
          Observable placeHolderAnimation = ViewUtils.fadeOut(placeHolder, View.GONE);
          if (placeHolderAnimation != null) {
            placeHolderAnimation.subscribe();
          }
        }

      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
      throw null;
    }
  }

  // For every valid page in the range, pauses the video of the page that was last played
  private final void pauseRange(kotlin.ranges.IntRange range) {
    int index = range.getFirst();
    int last = range.getLast();
    if (index <= last) {
      do {
        // The loop index is used only for the bounds check. For example, range -1..1 with one page
        // skips -1, handles 0 and skips 1.
        if (!this.isOutOfRange(index)) {
          ViewGroup viewToPause = (ViewGroup)this.getTutorialViewPager().findViewWithTag(this.currentVideoPage);
          VideoView videoToPause = null;
          View placeHolder;
          if (viewToPause != null) {
            videoToPause = (VideoView)viewToPause.findViewById(R.id.select_matrix_tutorial_video);
          }

          if (viewToPause != null) {
            placeHolder = viewToPause.findViewById(R.id.select_matrix_tutorial_placeholder);
          } else {
            placeHolder = null;
          }

          if (videoToPause != null) {
            videoToPause.pause();
          }

          if (placeHolder != null) {
            // Shows the placeholder again over the paused video, undoing the fade from
            // playVideoOn.
            ViewUtils.show(placeHolder);
          }
        }

        // Breaking at last makes the range inclusive and stops before index is incremented past
        // it.
        if (index == last) {
          break;
        }

        ++index;
      } while(true);
    }

  }

  private final boolean isOutOfRange(int position) {
    TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
    if (adapter != null) {
      // Example: three pages give last index 2, so -1 and 3 are out of range and 0 through 2 are
      // in.
      return position < 0 || kotlin.collections.CollectionsKt.getLastIndex(adapter.getContent()) < position;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
      throw null;
    }
  }

  static {
    // Property names and getter signatures for the three delegates; their order in the array must
    // match the indexes the getters use.
    PropertyReference1Impl viewPagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectMatrixTutorialView.class), "tutorialViewPager", "getTutorialViewPager()Landroidx/viewpager/widget/ViewPager;");
    Reflection.property1(viewPagerProperty);
    PropertyReference1Impl indicatorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectMatrixTutorialView.class), "tutorialPageIndicator", "getTutorialPageIndicator()Leu/ixnerex/brasterandroid/ui/viewpager/PageIndicatorView;");
    Reflection.property1(indicatorProperty);
    PropertyReference1Impl skipButtonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectMatrixTutorialView.class), "skipButton", "getSkipButton()Landroid/widget/TextView;");
    Reflection.property1(skipButtonProperty);
    $$delegatedProperties = new KProperty[]{viewPagerProperty, indicatorProperty, skipButtonProperty};
  }
}
