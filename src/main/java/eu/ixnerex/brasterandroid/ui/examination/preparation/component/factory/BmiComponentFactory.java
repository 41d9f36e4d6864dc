/*
 * Builds the question view for a body measurement question: the measured part picks a
 * WeightQuestionView or HeightQuestionView, which is bound to the question, the unit system from
 * the examiner's settings, and a callback that passes each new value with its question to the
 * ValueChangeListener. A measured part that is null or neither WEIGHT nor HEIGHT throws
 * IllegalStateException.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import android.content.Context;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.UnitSystem;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.HeightQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.WeightQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasure;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion;

import kotlin.jvm.internal.Intrinsics;

public final class BmiComponentFactory {

    /**
     * Settings are read from it on every create call, so a unit system changed between calls is
     * used by the next view.
     */
    private final ExaminerInteractor examinerContext;

    public BmiComponentFactory(ExaminerInteractor examinerContext) {
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");
        this.examinerContext = examinerContext;
    }

    public final QuestionView create(Context context, BodyMeasurementQuestion bmiQuestion, ValueChangeListener presenter) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bmiQuestion, "bmiQuestion");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        QuestionView questionView;
        BodyMeasure measure = bmiQuestion.getMeasuredPart();
        // Null and unsupported parts end in the same exception, so callers see one failure for any
        // question this factory cannot show.
        if (measure == null) {
            throw new IllegalStateException("Wrong question type");
        }

        if (measure == BodyMeasure.WEIGHT) {
            questionView = createWeightComponent(context, bmiQuestion, examinerContext.getSettings(), presenter);
        } else if (measure != BodyMeasure.HEIGHT) {
            throw new IllegalStateException("Wrong question type");
        } else {
            questionView = createHeightComponent(context, bmiQuestion, examinerContext.getSettings(), presenter);
        }

        return questionView;

    }

    private final QuestionView createHeightComponent(
            Context context,
            BodyMeasurementQuestion question,
            UnitSystem unitSystem,
            ValueChangeListener presenter) {

        HeightQuestionView heightSection = new HeightQuestionView(context);
        // The callback binds the question to the value, so the view reports a bare double and the
        // listener still learns which question changed.
        heightSection.bind(question, unitSystem, new HeightValueCallback(question, unitSystem, presenter));
        return heightSection;
    }

    private final QuestionView createWeightComponent(
            Context context,
            BodyMeasurementQuestion question,
            UnitSystem unitSystem,
            ValueChangeListener presenter) {

        WeightQuestionView weightSection = new WeightQuestionView(context);
        // Weight is wired exactly like height, with WeightValueCallback forwarding each value with
        // the question.
        weightSection.bind(question, unitSystem, new WeightValueCallback(question, unitSystem, presenter));
        return weightSection;
    }
}
