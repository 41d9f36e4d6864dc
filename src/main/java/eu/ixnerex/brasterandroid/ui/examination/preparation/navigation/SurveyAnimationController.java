/*
 * Keeps one question container, the question shown in it and at most one overlay, and animates
 * between them with 300 ms slides and fades. Showing a question slides the new view in and the
 * previous one out. Overlays are added on top and removed before any other change. Callbacks run
 * when the animation ends, or at once when nothing animates. The screens passed to transition are
 * only shown and hidden, never added.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.examination.preparation.Direction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Animates the survey on the preparation screen: questions slide into the question container,
 * warnings and explanations lie over the current question, and the success view replaces the
 * question at the end. init must run after the activity's content view is set.
 */
public final class SurveyAnimationController {
    private static final long DURATION = 300L;

    private final Activity activity;
    private ViewGroup questionContainer;
    private View currentQuestion;
    private View overlay;

    public SurveyAnimationController(Activity activity) {
        this.activity = activity;
    }

    /**
     * showQuestion and showOverlay use the container found here, so this must run before them.
     */
    public final void init() {
        questionContainer = activity.findViewById(R.id.question_container);
    }

    /** Slides the question in, from the right going forward and from the left going back. */
    public final void showQuestion(View question, Direction direction, final Function0<Unit> onShown) {
        // Clears the overlay first so the new question is not covered.
        removeOverlay();
        final View previous = currentQuestion;
        float width = questionContainer.getWidth();
        // For a container 1080 px wide, forward starts the new question at 1080 and moves the old
        // one to -1080; backward starts it at -1080 and sends the old one to 1080.
        float from = direction == Direction.BACKWARD ? -width : width;
        questionContainer.addView(question);
        question.setTranslationX(from);
        question.animate().translationX(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                onShown.invoke();
            }
        });
        if (previous != null) {
            previous.animate().translationX(-from).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The old question stays in the container until it has slid out, so both are
                    // seen during the move.
                    questionContainer.removeView(previous);
                }
            });
        }
        // Set at once, not at the end of the animation, so a call during the slide treats this
        // view as the previous one.
        currentQuestion = question;
    }

    public static void showQuestion$default(SurveyAnimationController controller, View question, Direction direction, Function0<Unit> onShown, int mask, Object marker) {
        // When bit 4 of mask is set, the caller's onShown is replaced by a no-op.
        controller.showQuestion(question, direction, (mask & 4) != 0 ? nothing() : onShown);
    }

    /** Lays the view (a warning or an explanation) over the current question. */
    public final void showOverlay(View view, Function0<Unit> onShown) {
        // Keeps at most one overlay: a second call removes the first.
        removeOverlay();
        overlay = view;
        // Added last, so it is drawn above the question.
        questionContainer.addView(view);
        fadeIn(view, onShown);
    }

    /** Takes the overlay away, so the current question is back in front. */
    public final void clearQuestion(Function0<Unit> onCleared) {
        removeOverlay();
        if (currentQuestion != null) {
            currentQuestion.setVisibility(View.VISIBLE);
        }
        onCleared.invoke();
    }

    public static void clearQuestion$default(SurveyAnimationController controller, Function0<Unit> onCleared, int mask, Object marker) {
        controller.clearQuestion((mask & 1) != 0 ? nothing() : onCleared);
    }

    /** Fades the current question out, so the countdown is in front. */
    public final void hideQuestion(final Function0<Unit> onHidden) {
        removeOverlay();
        final View question = currentQuestion;
        if (question == null) {
            // With no question there is nothing to fade, so the callback runs at once.
            onHidden.invoke();
            return;
        }
        question.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Set to GONE after the fade, so the hidden question takes no touches.
                question.setVisibility(View.GONE);
                onHidden.invoke();
            }
        });
    }

    public static void hideQuestion$default(SurveyAnimationController controller, Function0<Unit> onHidden, int mask, Object marker) {
        controller.hideQuestion((mask & 1) != 0 ? nothing() : onHidden);
    }

    /** Brings the current question back after it was hidden. */
    public final void enter() {
        if (currentQuestion != null) {
            // fadeIn first sets alpha to 0 and the view to VISIBLE, so this also works after
            // hideQuestion left the view transparent and GONE.
            fadeIn(currentQuestion, nothing());
        }
    }

    /** Replaces the question with the success view and shows the countdown beside it. */
    public final void showSuccess(View successView, View countdownView, Function0<Unit> onShown, boolean animate) {
        removeOverlay();
        if (currentQuestion != null) {
            currentQuestion.setVisibility(View.GONE);
        }
        animateVisibility(countdownView, animate);
        // Without animation the success view is shown fully opaque, and onShown runs before this
        // method returns.
        if (animate) {
            fadeIn(successView, onShown);
        } else {
            successView.setVisibility(View.VISIBLE);
            successView.setAlpha(1f);
            onShown.invoke();
        }
    }

    public final void animateVisibility(View view, boolean animate) {
        if (animate) {
            fadeIn(view, nothing());
        } else {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1f);
        }
    }

    /** Moves from one preparation screen to the next: the new one fades in over the old one. */
    public final void transition(final View from, View to, boolean animate) {
        if (animate) {
            // The old screen is hidden only when the new one is fully faded in, so it stays behind
            // the new one during the fade.
            fadeIn(to, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    from.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
            });
        } else {
            to.setVisibility(View.VISIBLE);
            to.setAlpha(1f);
            from.setVisibility(View.GONE);
        }
    }

    public static void transition$default(SurveyAnimationController controller, View from, View to, boolean animate, int mask, Object marker) {
        // When bit 4 of mask is set, animate is forced to true.
        controller.transition(from, to, (mask & 4) != 0 || animate);
    }

    private void removeOverlay() {
        if (overlay != null) {
            questionContainer.removeView(overlay);
            overlay = null;
        }
    }

    private static void fadeIn(View view, final Function0<Unit> onShown) {
        // Alpha goes to 0 first, so even a view that is already visible fades in from transparent.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                onShown.invoke();
            }
        });
    }

    private static Function0<Unit> nothing() {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        };
    }
}
