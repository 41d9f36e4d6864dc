/*
 * Binds a question counter to a TextView and shows it formatted with the question_no_out_of_total
 * string.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import android.content.res.Resources;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.service.ResourcesKt;

public final class QuestionCounterBinder {

    public static final void bind(TextView text, int questionCounter, int allQuestions) {
        // Invisible until a question number is set, visible afterwards
        text.setVisibility(questionCounter <= 0 ? 4 : 0);
        Resources resources = text.getResources();

        // The text is formatted even while the view is hidden; for example, counter 0 with 12
        // questions is set but invisible.
        text.setText(ResourcesKt.getFormattedString(resources, R.string.question_no_out_of_total, questionCounter, allQuestions));
    }
}
