/*
 * Shows one survey question with two buttons: a value button labelled with the current cycle
 * length, and a next button. Tapping the value button builds a number picker dialog from 0 to
 * MAX_CYCLE_LENGTH that starts at the current value, and attaches it to the container passed to
 * setup. The dialog's confirm action runs a callback that is created only after the dialog exists.
 * Tapping next hands the question and pickedValue to the listener. setup must run before either
 * button is tapped, since both use the question and the container it stores.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.NumberPickerDialog;
import eu.ixnerex.brasterandroid.ui.dialog.PickerDefinition;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CyclePickerQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The cycle length question: the value button opens a number picker (0 stands for an irregular
 * cycle), the next button hands the picked length on with the question.
 */
public final class CyclePickerQuestionView extends RelativeLayout implements QuestionButtons {
    /**
     * Upper bound of the picker range only; a larger length can still come from the question's own
     * selected or default value in setup.
     */
    private static final int MAX_CYCLE_LENGTH = 60;

    private final DialogFactory dialogFactory;
    private final Button valueButton;
    private final Button nextButton;
    private ViewGroup dialogContainer;
    private CyclePickerQuestion question;
    /**
     * Shown on the value button and kept in step with its text by setPickedValue.
     */
    private int pickedValue;
    private Function2<? super CyclePickerQuestion, ? super Integer, Unit> onNextClickedListener;

    public CyclePickerQuestionView(Context context, DialogFactory dialogFactory) {
        super(context);
        this.dialogFactory = dialogFactory;
        inflate(context, R.layout.screen_survey_question, this);
        ViewGroup buttonsContainer = findViewById(R.id.buttons_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        valueButton = (Button) inflater.inflate(R.layout.question_negative_button, buttonsContainer, false);
        nextButton = (Button) inflater.inflate(R.layout.question_positive_button, buttonsContainer, false);
        nextButton.setText(R.string.precondition_survey_question_next_button);
        buttonsContainer.addView(valueButton);
        buttonsContainer.addView(nextButton);
        valueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker();
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, next does nothing.
                if (onNextClickedListener != null) {
                    onNextClickedListener.invoke(question, pickedValue);
                }
            }
        });
    }

    /** The picker dialog is attached to the container given here. */
    public final void setup(ViewGroup dialogContainer, CyclePickerQuestion question) {
        this.dialogContainer = dialogContainer;
        this.question = question;
        ((TextView) findViewById(R.id.question_text)).setText(question.getMonth());
        // getDay is used as a text resource; a value of zero or below leaves the paragraph as the
        // layout has it.
        if (question.getDay() > 0) {
            TextView paragraph = findViewById(R.id.question_paragraph_view);
            paragraph.setText(question.getDay());
            paragraph.setVisibility(View.VISIBLE);
        }
        int selected = question.getSelectedPeriodLength();
        // A negative selected length counts as unanswered: for example, -1 shows the default,
        // while 0 is kept as it is.
        setPickedValue(this, selected >= 0 ? selected : question.getDefaultPeriodLength());
    }

    public final void setOnNextClickedListener(Function2<? super CyclePickerQuestion, ? super Integer, Unit> listener) {
        this.onNextClickedListener = listener;
    }

    /**
     * Sets the stored value and the button label together, so the two never differ.
     */
    public static final void setPickedValue(CyclePickerQuestionView view, int value) {
        view.pickedValue = value;
        view.valueButton.setText(String.valueOf(value));
    }

    private void showPicker() {
        // The definition needs its confirm action before the dialog exists, but the callback needs
        // the dialog, so the action reads the callback through this ref at click time.
        final Ref.ObjectRef<Function0<Unit>> callbackRef = new Ref.ObjectRef<>();
        PickerDefinition definition = new PickerDefinition(R.string.confirmation_label, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return callbackRef.element.invoke();
            }
        }, R.string.binding_cancel_button, null, R.layout.dialog_ixnerex_picker, 8, null);
        NumberPickerDialog dialog = (NumberPickerDialog) dialogFactory.createDialog(definition);
        dialog.getNumberPicker().setMinValue(0);
        dialog.getNumberPicker().setMaxValue(MAX_CYCLE_LENGTH);
        dialog.getNumberPicker().setValue(pickedValue);
        // Set before attach, so the callback exists before the dialog can be confirmed.
        callbackRef.element = new NumberPickerCallback(dialog, this, callbackRef);
        dialog.attach(dialogContainer);
    }

    @Override
    public void setButtonsClickable(boolean clickable) {
        valueButton.setClickable(clickable);
        nextButton.setClickable(clickable);
    }
}
