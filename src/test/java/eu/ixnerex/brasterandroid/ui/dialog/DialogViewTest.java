/*
 * Builds a stacked-buttons dialog from a definition inside a set-up Robolectric activity, attaches
 * it to a bare container and clicks through it, draining the main looper after every step so that
 * posted and delayed work has run before each check.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A dialog shows what its definition gives and its buttons and background do what the definition
 * asks: a positive click runs the callback and keeps the dialog when it is not to dismiss, a tap
 * outside is ignored unless allowed, and the negative button dismisses and removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogViewTest {

    @Test
    public void buttonsAndBackgroundFollowTheDefinition() {
        // The activity is fully set up, so views inflated with it get its theme and resources.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // A one-element array lets the lambda count clicks, because a captured local must be
        // effectively final.
        int[] positiveClicks = {0};
        DialogDefinition definition = new DialogDefinition(R.string.cellular_question_header,
                R.string.cellular_question_content, null, null, null, null,
                R.string.cellular_question_enable_limit, () -> {
                    positiveClicks[0]++;
                    return Unit.INSTANCE;
                }, false, null, null, true,
                R.string.cellular_question_disable_limit, null, true, null, false, false, false, null);

        StackedButtonsDialogView dialog = new StackedButtonsDialogView(activity, definition);
        dialog.attach(container);
        // Attaching may post work to the main looper, so the looper is drained before the views
        // are read.
        idle();

        assertEquals(activity.getString(R.string.cellular_question_header),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_button_neutral).getVisibility());

        dialog.findViewById(R.id.dialog_button_positive).performClick();
        idle();
        assertEquals(1, positiveClicks[0]);
        // The positive click ran the callback once, yet the dialog is still attached: this
        // definition's positive button does not dismiss.
        assertTrue(dialog.isAttached());

        // A click on the dialog view itself stands for a tap on its background.
        dialog.performClick();
        idle();
        assertTrue(dialog.isAttached());

        dialog.findViewById(R.id.dialog_button_negative).performClick();
        idle();
        assertFalse(dialog.isAttached());
        // Dismissal must take the view out of the container, not just hide it, so no children are
        // left.
        assertEquals(0, container.getChildCount());
    }

    private static void idle() {
        // Runs everything the paused main looper has due within two seconds of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }
}
