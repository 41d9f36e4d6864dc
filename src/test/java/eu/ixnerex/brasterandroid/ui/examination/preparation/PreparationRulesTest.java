/*
 * Checks the preparation's rules without launching the app. A QuestionNavigator over a
 * PreconditionSurveyProvider is walked question by question; the product line comes from a stub
 * ExaminationIngredientsRepository, and each question is identified by the string resource that
 * getMonth returns. The id question's view is bound on its own and its next button is watched.
 * AcclimatizationTimeChecker is probed at the exact edge of its window. Collaborators other than
 * the stub come from AppSession.graph, so the app's own settings and examiner provider are used.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimeChecker;
import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DataEntryQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PreconditionSurveyProvider;

/** The preparation's rules: the survey's question order per product line and its skips, the id field's check, the acclimatization's end. */
@RunWith(RobolectricTestRunner.class)
public class PreparationRulesTest {
    /**
     * The Robolectric application supplies the resources the survey's questions are built from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The examination's stored ingredients, of which these rules read the product line only. */
    private static ExaminationIngredientsRepository ingredients(ProductLine line) {
        // Both constructor arguments are null; the rules tested here reach only readProductLine,
        // which the override answers with the given line.
        return new ExaminationIngredientsRepository(null, null) {
            @Override
            public ProductLine readProductLine() {
                return line;
            }
        };
    }

    private QuestionNavigator navigator(ProductLine line) throws ReflectiveOperationException {
        ExaminationIngredientsRepository repository = ingredients(line);
        // The survey and the navigator share one repository, so both see the same product line.
        return new QuestionNavigator(survey(repository), repository);
    }

    private PreconditionSurveyProvider survey(ExaminationIngredientsRepository repository) throws ReflectiveOperationException {
        return new PreconditionSurveyProvider(context.getResources(), new ExaminerNameProvider(AppSession.graph("examinerInteractorProvider")), repository);
    }

    /** The questions the navigator shows one after the other, by their text. */
    private static List<Integer> walk(QuestionNavigator navigator) {
        // The first entry is the question the navigator starts on, before any move; each
        // moveToNextUnanswered then adds one, until hasNext is false. No answer is given during
        // the walk.
        List<Integer> shown = new ArrayList<>();
        shown.add(navigator.getCurrentQuestion().getMonth());
        while (navigator.hasNext()) {
            navigator.moveToNextUnanswered();
            shown.add(navigator.getCurrentQuestion().getMonth());
        }
        return shown;
    }

    @Test
    public void eachProductLineAsksItsQuestionsInOrderAndTheWarningsNoSkipsTheCycle() throws Exception {
        // PRO_BASIC gets nine entries: the pro notice, questions 7 to 9, the two BMI entries, then
        // name, age and breast size. PRO_PREMIUM drops name and age, leaving seven. CONSUMER asks
        // only questions 7, 8 and 9.
        assertEquals(Arrays.asList(R.string.pro_notification_before_survey, R.string.precondition_survey_question_7,
                R.string.precondition_survey_question_8, R.string.new_precondition_survey_question_9, R.string.survey_bmi_weight,
                R.string.survey_bmi_height, R.string.patient_data_name_header, R.string.patient_data_age_header,
                R.string.patient_data_breast_size_header), walk(navigator(ProductLine.PRO_BASIC)));
        assertEquals(Arrays.asList(R.string.pro_notification_before_survey, R.string.precondition_survey_question_7,
                R.string.precondition_survey_question_8, R.string.new_precondition_survey_question_9, R.string.survey_bmi_weight,
                R.string.survey_bmi_height, R.string.patient_data_breast_size_header), walk(navigator(ProductLine.PRO_PREMIUM)));
        assertEquals(Arrays.asList(R.string.precondition_survey_question_7, R.string.precondition_survey_question_8,
                R.string.new_precondition_survey_question_9), walk(navigator(ProductLine.CONSUMER)));

        // question 7's "no" passes over the cycle's day and length (as the presenter's advanceToNextQuestion does); back returns to it
        QuestionNavigator navigator = navigator(ProductLine.PRO_BASIC);
        // One move from the pro notice lands on question 7.
        navigator.moveToNextUnanswered();
        assertEquals(R.string.precondition_survey_question_7, navigator.getCurrentQuestion().getMonth());
        // The progress is kept to show that going back restores it as well.
        int progress = navigator.getProgress();
        // The answer already selected on the warning question is passed as the one given, so no
        // view is needed to choose it.
        navigator.markAheadAndCheck(((eu.ixnerex.brasterandroid.ui.examination.preparation.model.WarningClosedQuestion) navigator.getCurrentQuestion()).getSelectedAnswerId());
        // The skip passes over questions 8 and 9 and goes straight to the BMI weight.
        navigator.moveToNextUnanswered();
        assertEquals(R.string.survey_bmi_weight, navigator.getCurrentQuestion().getMonth());
        // Going back returns to question 7 and undoes the skip, so the next move lands on question
        // 8 again.
        navigator.moveBackAndReset();
        assertEquals(R.string.precondition_survey_question_7, navigator.getCurrentQuestion().getMonth());
        assertEquals(progress, navigator.getProgress());
        navigator.moveToNextUnanswered();
        assertEquals(R.string.precondition_survey_question_8, navigator.getCurrentQuestion().getMonth());
    }

    @Test
    public void theIdQuestionRefusesABlankIdAndHandsOnTheTrimmedOne() throws Exception {
        ExaminationIngredientsRepository repository = ingredients(ProductLine.PRO_BASIC);
        DataEntryQuestionView question = new DataEntryQuestionView(context);
        // The seventh entry of getAllQuestions is bound as a patient data question, with the
        // default patient answers.
        question.bind((PatientDataQuestion) survey(repository).getAllQuestions().get(6), PatientQuestions.DEFAULT);
        List<String> handedOn = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return
        // kotlin.Unit.INSTANCE; each id handed on is recorded.
        question.setButtonListener(id -> {
            handedOn.add(id);
            return kotlin.Unit.INSTANCE;
        });
        View next = ((ViewGroup) question.findViewById(R.id.buttons_container)).getChildAt(0);
        EditText id = question.findViewById(R.id.data_entry_text);
        // Next starts disabled. Three spaces keep it disabled, and a click on it hands nothing on.
        assertFalse(next.isEnabled());
        id.setText("   ");
        assertFalse(next.isEnabled());
        next.performClick();
        assertTrue(handedOn.isEmpty());
        // The surrounding spaces do not block the button and are trimmed off: " E-7 " reaches the
        // listener once, as "E-7".
        id.setText(" E-7 ");
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(Arrays.asList("E-7"), handedOn);
    }

    @Test
    public void acclimatizationLastsItsTimeAndTheLockTimeout() throws Exception {
        AppSettings settings = AppSession.graph("appSettingsProvider");
        AcclimatizationTimeChecker checker = new AcclimatizationTimeChecker(settings);
        // end is the start time exactly 120 s plus the lock timeout ago; with a 30 s lock timeout
        // that is 150,000 ms before now. One millisecond later still counts as acclimatizing and
        // the edge itself does not, so the window is the given seconds plus the lock timeout, open
        // at its end.
        long end = System.currentTimeMillis() - 120_000L - settings.getLockTimeout() * 1000L;
        assertTrue(checker.isStillAcclimatizing(end + 1, 120));
        assertFalse(checker.isStillAcclimatizing(end, 120));
    }
}
