/*
 * Creates the view for a patient data question from its PatientDataField: text entry for the
 * examination id, a date picker for date of birth, a breast size picker or a language picker. Each
 * view is made with the stored Context, has its buttons made unclickable, is bound to the question
 * and the presenter's PatientQuestions, and gets a callback that locks its buttons and hands the
 * answer to the matching presenter setter. A null field or any other field value throws
 * IllegalStateException.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import android.content.Context;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.BaseQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.BreastSizePickerView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DataEntryQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DatePickerQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.LanguageQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataField;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import kotlin.jvm.internal.Intrinsics;

public final class DataComponentFactory {
    /**
     * Used for every view this factory builds, for as long as the factory lives.
     */
    private final Context context;

    public DataComponentFactory(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final BaseQuestionView create(
            PatientDataQuestion dataQuestion,
            ExaminationPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(dataQuestion, "dataQuestion");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");

        BaseQuestionView dataComponent;
        PatientDataField field = dataQuestion.getPatientDataField();
        // Switching on a null enum would throw NullPointerException, so this check makes null fail
        // with the same exception as an unsupported field.
        if (field == null) {
            throw new IllegalStateException("Wrong question type");
        }
        switch (field) {
            case EXAMINATION_ID:
                dataComponent = createExaminationIdComponent(dataQuestion, presenter);
                break;
            case DATE_OF_BIRTH:
                dataComponent = createDateOfBirthComponent(dataQuestion, presenter);
                break;
            case BREAST_SIZE:
                dataComponent = createBreastSizeComponent(dataQuestion, presenter);
                break;
            case DOCUMENT_LANGUAGE:
                dataComponent = createDocumentLanguageComponent(dataQuestion, presenter);
                break;
            // Any field without a case above has no component here.
            default:
                throw new IllegalStateException("Wrong question type");
        }

        return dataComponent;

    }

    private final DatePickerQuestionView createDateOfBirthComponent(
            PatientDataQuestion dataQuestion, ExaminationPresenter presenter) {

        DatePickerQuestionView datePickerSection = new DatePickerQuestionView(context);
        // Buttons start unclickable; the callback locks them again after an answer, so they stay
        // unclickable until something calls setButtonsClickable(true).
        datePickerSection.setButtonsClickable(false);
        datePickerSection.bind(dataQuestion, presenter.getPatientQuestions());
        datePickerSection.setButtonListener(new DateOfBirthCallback(datePickerSection, dataQuestion, presenter));
        return datePickerSection;
    }

    private final BreastSizePickerView createBreastSizeComponent(PatientDataQuestion dataQuestion, ExaminationPresenter presenter) {
        BreastSizePickerView breastSizePickerSection = new BreastSizePickerView(context);
        breastSizePickerSection.setButtonsClickable(false);
        breastSizePickerSection.bind(dataQuestion,
                presenter.getPatientQuestions());

        // The callback keeps the picker so it can lock its buttons when a size is chosen.
        breastSizePickerSection.setButtonListener(new BreastSizeCallback(breastSizePickerSection, dataQuestion, presenter));
        return breastSizePickerSection;
    }

    private final DataEntryQuestionView createExaminationIdComponent(PatientDataQuestion dataQuestion,
                                                              ExaminationPresenter presenter) {
        DataEntryQuestionView examinationIdSection = new DataEntryQuestionView(context);
        examinationIdSection.setButtonsClickable(false);
        examinationIdSection.bind(dataQuestion, presenter.getPatientQuestions());
        // Unlike the other callbacks, ExaminationIdCallback also hides the soft keyboard before
        // passing the id on.
        examinationIdSection.setButtonListener(new ExaminationIdCallback(examinationIdSection, dataQuestion, presenter));
        return examinationIdSection;
    }

    private final LanguageQuestionView createDocumentLanguageComponent(PatientDataQuestion dataQuestion, ExaminationPresenter presenter) {
        LanguageQuestionView documentLanguageSection = new LanguageQuestionView(context);

        documentLanguageSection.setButtonsClickable(false);
        documentLanguageSection.bind(dataQuestion, presenter.getPatientQuestions());

        // The callback forwards the chosen language string to setDocumentLanguage.
        documentLanguageSection.setButtonListener(new DocumentLanguageCallback(documentLanguageSection, dataQuestion, presenter));
        return documentLanguageSection;
    }
}
