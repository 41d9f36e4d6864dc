/*
 * Hosts the tutorial's ViewPager with a page indicator and a skip button, and hands page
 * selections and skip clicks to two listeners the caller sets. The constructor injects the pager
 * adapter, inflates the layout and wires the pager. setTutorialDefinitions then fills the adapter
 * and sizes the indicator. Whenever the pager comes to rest, playInitialVideo finds the current
 * page by its position tag and starts its video. The pager callback and setCurrentPage both keep
 * the indicator on the pager's page.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialDefinition;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialPagerAdapter;
import eu.ixnerex.brasterandroid.ui.viewpager.PageIndicatorView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Pager of the examination tutorial (layout tutorial_container), driven by
 * TheExaminationTutorialPresenter: it shows the pages, reports the selected page and the skip
 * button, and plays the video of the page the pager settles on.
 */
public class ExaminationTutorialView extends FrameLayout {
    /** Set by ActivityInjector.injectExaminationTutorialView. */
    public TutorialPagerAdapter tutorialPagerAdapter;
    /**
     * Must be set before the first page change, since onPageSelected calls it directly.
     */
    private Function1<? super Integer, Unit> onPageSelectedListener;
    /**
     * Must be set before the skip button can be clicked, since its click listener calls it
     * directly.
     */
    private Function0<Unit> onSkipButtonClickedListener;
    private final ViewPager pager;
    private final PageIndicatorView indicator;
    private final View skipButton;

    public ExaminationTutorialView(Context context) {
        this(context, null);
    }

    public ExaminationTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no injection runs, so tutorialPagerAdapter stays null and the pager
        // gets no adapter.
        if (!isInEditMode()) {
            if (!(context instanceof RxAppCompatActivity)) {
                throw new UnsupportedOperationException("Parent activity must be of type RxAppCompatActivity!");
            }
            // Injection has to come before setAdapter below, which reads the field that injection
            // fills.
            IxnerexApplication.Companion.getAppComponent()
                    .activityInjector(new ActivityModule((RxAppCompatActivity) context, (LifecycleProvider) context))
                    .injectExaminationTutorialView(this);
        }
        // Inflating into this view must come before the findViewById calls that follow.
        inflate(context, R.layout.tutorial_container, this);
        pager = findViewById(R.id.tutorial_pager);
        indicator = findViewById(R.id.tutorial_page_indicator);
        skipButton = findViewById(R.id.tutorial_skip_button);
        pager.setAdapter(tutorialPagerAdapter);
        skipButton.setOnClickListener(v -> onSkipButtonClickedListener.invoke());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator moves before the listener is told, so both follow a swipe.
                indicator.setSelectedPage(position);
                onPageSelectedListener.invoke(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the pager settles, the page it settled on plays its video.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    playInitialVideo();
                }
            }
        });
    }

    public void setOnPageSelectedListener(Function1<? super Integer, Unit> listener) {
        this.onPageSelectedListener = listener;
    }

    public void setOnSkipButtonClickedListener(Function0<Unit> listener) {
        this.onSkipButtonClickedListener = listener;
    }

    public void setTutorialDefinitions(List<TutorialDefinition> definitions) {
        // The indicator gets one entry per definition. The adapter's content is the list that
        // playInitialVideo later indexes by pager position.
        indicator.setNumberOfIndicators(definitions.size(), 0);
        tutorialPagerAdapter.setContent(definitions);
    }

    public void setCurrentPage(int page, boolean smoothScroll) {
        // The indicator is moved here as well, so it shows the requested page whether or not the
        // pager reports a selection, for example when that page is already current.
        pager.setCurrentItem(page, smoothScroll);
        indicator.setSelectedPage(page);
    }

    public void setSkipButtonVisibility(boolean visible) {
        if (visible) {
            // ViewUtils here is the imported r.view helper class.
            ViewUtils.show(skipButton);
        } else {
            ViewUtils.hide(skipButton);
        }
    }

    /** Starts the video of the current page, if it has one, and fades its placeholder out. */
    public void playInitialVideo() {
        // Pages are found by a tag equal to their position, boxed as an Integer, so the adapter's
        // pages must carry that tag. A page that has not been built yet gives null.
        View page = pager.findViewWithTag(pager.getCurrentItem());
        // Nothing plays when the current page has no view yet or its definition has no video id.
        // Both checks use the same current item.
        if (page == null || tutorialPagerAdapter.getContent().get(pager.getCurrentItem()).getVideoId() == null) {
            return;
        }
        ((VideoView) page.findViewById(R.id.select_matrix_tutorial_video)).start();
        // The fade starts only on subscribe, and nothing waits for its result.
        ViewUtils.fadeOut(page.findViewById(R.id.select_matrix_tutorial_placeholder)).subscribe();
    }
}
