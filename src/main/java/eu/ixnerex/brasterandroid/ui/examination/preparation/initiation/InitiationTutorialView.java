/*
 * A frame layout that shows a paged tutorial. On construction it gets its adapter injected,
 * inflates the tutorial container, then wires a page listener, a skip-button click handler and the
 * adapter onto the pager. showTutorial fills the adapter with tutorial definitions and sizes the
 * page indicator, removing the indicator and skip button when there is at most one page. Page
 * selections and skip clicks go to two function listeners, which must be set before the user can
 * trigger them, or their getters throw.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.viewpager.PageIndicatorView;
import eu.ixnerex.brasterandroid.ui.viewpager.ViewCreatorPagerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.util.List;

public final class InitiationTutorialView extends FrameLayout {
    /**
     * Filled by the static block; index 0 is the pager, 1 the page indicator and 2 the skip
     * button, and each getter must pass its matching entry.
     */
    static final KProperty[] delegatedProperties;
    /**
     * Receives the index of each newly selected page; a page change throws if it is unset.
     */
    public Function1<? super Integer, Unit> onPageSelectedListener;
    public Function0<Unit> onSkipButtonClickedListener;
    /**
     * Expected to be filled by injection during initialize; bindListeners, showTutorial and the
     * getter throw while it is null.
     */
    public TutorialPagerAdapter tutorialPagerAdapter;
    /**
     * Read only through the getters below with the matching delegatedProperties entry; the ids
     * belong to the tutorial container layout inflated in initialize.
     */
    private final ReadOnlyProperty tutorialViewPagerDelegate = ViewBindings.bindView(this, R.id.tutorial_pager);
    private final ReadOnlyProperty tutorialPageIndicatorDelegate = ViewBindings.bindView(this, R.id.tutorial_page_indicator);
    private final ReadOnlyProperty skipButtonDelegate = ViewBindings.bindView(this, R.id.tutorial_skip_button);

    /**
     * Keeps the page indicator in step with the pager and reports settled selections to the
     * outside listener.
     */
    public final class PageListener implements ViewPager.OnPageChangeListener {
        PageListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the first page currently shown, so while swiping from page 2 to page 3
            // the indicator stays on 2 until page 3 fills the screen.
            InitiationTutorialView.pageIndicatorOf(InitiationTutorialView.this).setSelectedPage(position);
        }

        @Override
        public void onPageSelected(int position) {
            // Boxes the index for the outside listener; throws if none was set.
            InitiationTutorialView.this.getOnPageSelectedListener().invoke(Integer.valueOf(position));
        }
    }

    /**
     * Static accessor that lets the inner listener reach the private indicator getter.
     */
    public static final PageIndicatorView pageIndicatorOf(InitiationTutorialView initiationTutorialView) {
        return initiationTutorialView.getTutorialPageIndicator();
    }

    // Constructor for Kotlin default arguments: the mask tells which arguments take their defaults
    public InitiationTutorialView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr 0; mask
        // 4 keeps attributeSet and only sets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public InitiationTutorialView(Context context) {
        // Construction from code, with no attributes and style 0.
        this(context, null, 0, 6, null);
    }

    public InitiationTutorialView(Context context, AttributeSet attributeSet) {
        // Construction from XML attributes; the style falls back to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public InitiationTutorialView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Runs after the superclass constructor, so the frame exists to inflate into.
        initialize();
    }

    private final void bindListeners() {
        // A fresh listener is added on each call, so calling bindListeners more than once would
        // report every page change more than once.
        getTutorialViewPager().addOnPageChangeListener(new PageListener());
        getSkipButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Throws if no skip listener has been set when the button is tapped.
                InitiationTutorialView.this.getOnSkipButtonClickedListener().invoke();
            }
        });
        ViewPager tutorialViewPager = getTutorialViewPager();
        TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
        if (adapter != null) {
            // The adapter is attached here, before it has content; showTutorial later passes the
            // pages to this same adapter.
            tutorialViewPager.setAdapter(adapter);
        } else {
            // Reached if injection did not supply the adapter, which makes construction fail.
            Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
            throw null;
        }
    }

    private final TextView getSkipButton() {
        return (TextView) this.skipButtonDelegate.getValue(this, delegatedProperties[2]);
    }

    private final PageIndicatorView getTutorialPageIndicator() {
        return (PageIndicatorView) this.tutorialPageIndicatorDelegate.getValue(this, delegatedProperties[1]);
    }

    private final ViewPager getTutorialViewPager() {
        return (ViewPager) this.tutorialViewPagerDelegate.getValue(this, delegatedProperties[0]);
    }

    private final void initialize() {
        // Injection must come first, because bindListeners below throws if tutorialPagerAdapter is
        // still null.
        IxnerexApplication.Companion.getAppComponent().inject(this);
        // Inflating before bindListeners puts the pager, indicator and skip button in place for
        // the getters.
        FrameLayout.inflate(getContext(), R.layout.tutorial_container, this);
        bindListeners();
    }

    private final void setupIndicators(List<TutorialDefinition> list) {
        // Shows the page count starting at page 0.
        getTutorialPageIndicator().setNumberOfIndicators(list.size(), 0);
        // Example: a one-page list, as built for non-consumer product lines, leaves neither the
        // indicator nor the skip button; an empty list does the same, while two or more pages keep
        // both.
        if (list.size() <= 1) {
            ViewUtils.goAway(getTutorialPageIndicator());
            ViewUtils.goAway(getSkipButton());
        }
    }

    public final Function1<Integer, Unit> getOnPageSelectedListener() {
        Function1<? super Integer, Unit> listener = this.onPageSelectedListener;
        if (listener != null) {
            return (Function1<Integer, Unit>) listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onPageSelectedListener");
        throw null;
    }

    public final Function0<Unit> getOnSkipButtonClickedListener() {
        Function0<Unit> listener = this.onSkipButtonClickedListener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onSkipButtonClickedListener");
        throw null;
    }

    public final TutorialPagerAdapter getTutorialPagerAdapter() {
        TutorialPagerAdapter adapter = this.tutorialPagerAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
        throw null;
    }

    public final void selectPage(int position, boolean smoothScroll) {
        // The pager moves with or without animation depending on smoothScroll, and PageListener
        // then reports the new selection.
        getTutorialViewPager().setCurrentItem(position, smoothScroll);
    }

    public final void setOnPageSelectedListener(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onPageSelectedListener = listener;
    }

    public final void setOnSkipButtonClickedListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onSkipButtonClickedListener = listener;
    }

    /**
     * Toggles the skip button with show and hide; setupIndicators uses goAway instead.
     */
    public final void setSkipButtonVisibility(boolean visible) {
        if (visible) {
            ViewUtils.show(getSkipButton());
        } else {
            ViewUtils.hide(getSkipButton());
        }
    }

    public final void setTutorialPagerAdapter(TutorialPagerAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.tutorialPagerAdapter = adapter;
    }

    public final void showTutorial(List<TutorialDefinition> list) {
        Intrinsics.checkParameterIsNotNull(list, "tutorialDefinitions");
        ViewCreatorPagerAdapter<TutorialDefinition> adapter = this.tutorialPagerAdapter;
        if (adapter != null) {
            // Content goes in before the indicators, so the pages and the indicator count come
            // from the same list.
            adapter.setContent(list);
            setupIndicators(list);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tutorialPagerAdapter");
        throw null;
    }

    static {
        // Builds the property references for the three bound views; their order in the array below
        // fixes the indices the getters use.
        PropertyReference1Impl tutorialViewPagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InitiationTutorialView.class), "tutorialViewPager", "getTutorialViewPager()Landroidx/viewpager/widget/ViewPager;");
        Reflection.property1(tutorialViewPagerProperty);
        PropertyReference1Impl tutorialPageIndicatorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InitiationTutorialView.class), "tutorialPageIndicator", "getTutorialPageIndicator()Leu/ixnerex/brasterandroid/ui/viewpager/PageIndicatorView;");
        Reflection.property1(tutorialPageIndicatorProperty);
        PropertyReference1Impl skipButtonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InitiationTutorialView.class), "skipButton", "getSkipButton()Landroid/widget/TextView;");
        Reflection.property1(skipButtonProperty);
        delegatedProperties = new KProperty[]{tutorialViewPagerProperty, tutorialPageIndicatorProperty, skipButtonProperty};
    }
}
