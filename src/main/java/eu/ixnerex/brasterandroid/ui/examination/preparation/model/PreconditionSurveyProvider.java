/*
 * Builds the ordered survey shown before an examination as a QuestionList of question objects,
 * with prompts and button labels given as string resource ids and warning and explanation texts
 * already resolved from Resources. The constructor reads the product line once, the examiner
 * language list is checked on each build, and both shape the result. Each public getter rebuilds
 * the whole list and then returns all of it or a fixed selection by position, so the getters
 * depend on the exact order in which buildQuestions adds questions.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import android.content.res.Resources;

import eu.ixnerex.brasterandroid.R;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;

import java.util.List;

public class PreconditionSurveyProvider {
    private final Resources resources;
    /**
     * Read once from the repository in the constructor, so later changes to the stored product
     * line are not seen by this instance; it selects the explanation text of the calendar
     * question.
     */
    private final boolean consumer;
    private boolean yesAnswerDefault = false; // question 7, disqualification on "yes"
    private final boolean noAnswerDefault = true; // question 7, disqualification on "no"
    private final ExaminerNameProvider languageProvider;

    public PreconditionSurveyProvider(Resources resources, ExaminerNameProvider languageProvider, ExaminationIngredientsRepository examinationIngredientsRepository) {
        this.resources = resources;
        this.languageProvider = languageProvider;
        this.consumer = examinationIngredientsRepository.readProductLine().isConsumer();
    }

    /**
     * Creates fresh question objects on every call, so no two calls share instances. Positions: 0
     * entry, 1 yes/no question, 2 calendar, 3 cycle picker, 4 weight, 5 height, 6 examination id,
     * 7 date of birth, 8 breast size, and 9 document language only when that question is added.
     */
    private final QuestionList buildQuestions() {
        QuestionList questions = new QuestionList();

        EntryQuestion questionE = new EntryQuestion();
        questionE.setMonth(R.string.pro_notification_before_survey);
        questionE.setEnabled(false);
        QuestionButton acceptE = new QuestionButton();
        acceptE.setTextId(R.string.precondition_survey_question_next_button);
        questionE.setButton(acceptE);
        questions.add(questionE);

        WarningClosedQuestion question7 = new WarningClosedQuestion();
        question7.setYear(7);
        // Preselects the answer with id 2, the no answer added below, whose disqualifying flag is
        // noAnswerDefault, which is true.
        question7.setSelectedAnswerId(2);
        question7.setMonth(R.string.precondition_survey_question_7);
        // The warning holds text already resolved through Resources, whereas setMonth receives
        // only the resource id.
        question7.setWarning(new Warning(resources.getString(R.string.precondition_survey_incorrect_answer_hint_7)));

        ClosedQuestionAnswer answer1 = new ClosedQuestionAnswer();
        answer1.setAnswerId(1);
        answer1.setTextId(R.string.precondition_survey_question_yes_answer_button);
        answer1.setDisqualifying(yesAnswerDefault);
        question7.getAnswers().add(answer1);

        ClosedQuestionAnswer answer2 = new ClosedQuestionAnswer();
        answer2.setAnswerId(2);
        answer2.setTextId(R.string.precondition_survey_question_no_answer_button);
        answer2.setDisqualifying(noAnswerDefault);
        question7.getAnswers().add(answer2);

        questions.add(question7);

        Question question8 = new CalendarQuestion();
        question8.setYear(8);
        question8.setMonth(R.string.precondition_survey_question_8);
        question8.setEnabled(false);
        Explanation explanation = new Explanation();
        int errorExplanationRes;
        // Consumer product lines get hint 8 as the explanation; any other product line gets the
        // professional error screen header.
        if (consumer) {
            errorExplanationRes = R.string.precondition_survey_incorrect_answer_hint_8;
        } else {
            errorExplanationRes = R.string.pro_precondition_survey_error_screen_header;
        }
        explanation.setUpperParagraph(resources.getString(errorExplanationRes));
        question8.setExplanation(explanation);
        questions.add(question8);

        CyclePickerQuestion questionCyclePicker = new CyclePickerQuestion();
        questionCyclePicker.setYear(9);
        questionCyclePicker.setMonth(R.string.new_precondition_survey_question_9);
        questionCyclePicker.setDay(R.string.new_precondition_survey_question_9_description);
        questionCyclePicker.setEnabled(false);
        questionCyclePicker.setWarning(new Warning(resources.getString(R.string.precondition_survey_incorrect_answer_hint_9)));
        questions.add(questionCyclePicker);

        BodyMeasurementQuestion question11 = new BodyMeasurementQuestion();
        // Weight is passed 12 and height 11, yet weight is added first, so list position and these
        // values do not follow the same order.
        question11.setYear(12);
        question11.setMonth(R.string.survey_bmi_weight);
        question11.setMeasuredPart(BodyMeasure.WEIGHT);
        questions.add(question11);

        BodyMeasurementQuestion question12 = new BodyMeasurementQuestion();
        question12.setYear(11);
        question12.setMonth(R.string.survey_bmi_height);
        question12.setMeasuredPart(BodyMeasure.HEIGHT);
        questions.add(question12);

        // The three patient data questions each get their own QuestionButton, all labelled with
        // the same next-button text.
        PatientDataQuestion questionName = new PatientDataQuestion();
        questionName.setMonth(R.string.patient_data_name_header);
        questionName.setPatientDataField(PatientDataField.EXAMINATION_ID);
        QuestionButton nameNext = new QuestionButton();
        nameNext.setTextId(R.string.patient_data_name_next_button);
        questionName.setButton(nameNext);
        questions.add(questionName);

        PatientDataQuestion questionAge = new PatientDataQuestion();
        questionAge.setMonth(R.string.patient_data_age_header);
        questionAge.setPatientDataField(PatientDataField.DATE_OF_BIRTH);
        QuestionButton ageNext = new QuestionButton();
        ageNext.setTextId(R.string.patient_data_name_next_button);
        questionAge.setButton(ageNext);
        questions.add(questionAge);

        PatientDataQuestion questionBreastSize = new PatientDataQuestion();
        questionBreastSize.setMonth(R.string.patient_data_breast_size_header);
        questionBreastSize.setPatientDataField(PatientDataField.BREAST_SIZE);
        QuestionButton breastSizeNext = new QuestionButton();
        breastSizeNext.setTextId(R.string.patient_data_name_next_button);
        questionBreastSize.setButton(breastSizeNext);
        questions.add(questionBreastSize);

        // Hide language question if there is only one language
        if (languageProvider.getNames().size() > 1) {
            // With two or more language names the list grows to ten entries; with zero or one it
            // stays at nine.
            PatientDataQuestion questionDocumentLanguage = new PatientDataQuestion();
            questionDocumentLanguage.setMonth(R.string.patient_data_document_language_header);
            questionDocumentLanguage.setPatientDataField(PatientDataField.DOCUMENT_LANGUAGE);
            QuestionButton languageNext = new QuestionButton();
            languageNext.setTextId(R.string.patient_data_name_next_button);
            questionDocumentLanguage.setButton(languageNext);
            questions.add(questionDocumentLanguage);
        }

        return questions;
    }

    /**
     * Return copy list
     */
    public List<Question> getPreconditionQuestions() {
        // Positions 1 to 3 are the yes/no, calendar and cycle picker questions; the entry,
        // measurement and patient data questions are left out.
        QuestionList questionList = buildQuestions();
        return kotlin.collections.CollectionsKt.listOf(new Question[]{questionList.get(1), questionList.get(2), questionList.get(3)});
    }

    public QuestionList getAllQuestions() {
        // Includes the optional language question, unlike the two selecting getters.
        return buildQuestions();
    }

    public final List<Question> getVisibleQuestions() {
        QuestionList questionList = buildQuestions();
        // Takes positions 0 to 5 and 8, so the examination id, date of birth and document language
        // questions are never returned here, whether or not the language question exists.
        return kotlin.collections.CollectionsKt.listOf(new Question[]{questionList.get(0), questionList.get(1), questionList.get(2), questionList.get(3), questionList.get(4), questionList.get(5), questionList.get(8)});
    }
}
