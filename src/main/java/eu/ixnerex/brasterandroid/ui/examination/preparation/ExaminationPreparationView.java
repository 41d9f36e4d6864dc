/*
 * Screen contract for examination preparation. Through it, callers move between PreparationScreen
 * values, show survey questions with a Direction for the animation, update the acclimatization
 * countdown, and show dialogs and errors. ViewDefaults lets callers invoke two completion
 * callbacks with closeSession defaulting to true.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import java.util.List;

import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationProgress;
import eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialDefinition;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CalendarQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CyclePickerQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.EntryQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Explanation;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Warning;

public interface ExaminationPreparationView extends ConnectionErrorView {

    /**
     * closeSession is passed through as given. Only the ViewDefaults helpers substitute true when
     * it is omitted.
     */
    void onAcclimatizationCompleted(boolean closeSession);

    /**
     * Unlike onAcclimatizationCompleted and onSurveyCompleted, this method has no ViewDefaults
     * helper, so callers always pass closeSession explicitly.
     */
    void onAcclimatizationFinished(boolean closeSession);

    void onSurveyCompleted(boolean closeSession);

    void setBackButtonVisible(boolean visible);

    void setCountdownVisible(boolean visible);

    /**
     * position selects the page, and smoothScroll is passed on for the implementation to animate
     * the change or not.
     */
    void setPageSelected(int position, boolean smoothScroll);

    void setProgressValue(int progressValue);

    void setSkipButtonVisible(boolean visible);

    void setTutorialDefinitions(List<TutorialDefinition> tutorialDefinitions);

    void showExplanation(Explanation explanation);

    /**
     * Each show...Question method pairs a question model with the Direction used for its entrance
     * animation.
     */
    void showSingleChoiceQuestion(ClosedQuestion closedQuestion, Direction animDirection);

    void showBmiQuestion(BodyMeasurementQuestion bodyMeasurementQuestion, Direction animDirection);

    void showDateQuestion(CalendarQuestion calendarQuestion, Direction animDirection);

    void showCyclePickerQuestion(CyclePickerQuestion cyclePickerQuestion, Direction animDirection);

    void showEntryQuestion(EntryQuestion textInputQuestion, Direction animDirection);

    void showPatientQuestion(PatientDataQuestion patientQuestion, Direction animDirection);

    void showSuccessView(boolean success);

    void showWarning(Warning warning);

    void showAcclimatization();

    void showPreparationScreen(PreparationScreen screen);

    void showStackedButtonDialog(DialogDefinition dialogDefinition);

    void showSurvey();

    void setQuestionCounter(int questionCounter);

    void showInvalidExaminationStateError();

    void transitionScreens(PreparationScreen startScreen, PreparationScreen nextScreen);

    /**
     * updateCountdown and updateProgressText both receive AcclimatizationProgress, so one progress
     * value can feed both.
     */
    void updateCountdown(AcclimatizationProgress acclimatizationProgress);

    void updateProgressText(AcclimatizationProgress acclimatizationProgress);

    /**
     * Static helpers that stand in for default arguments: callers pass a bit mask saying which
     * arguments were left out.
     */
    public static final class ViewDefaults {
        /**
         * superCallMarker must be null; any non-null value throws UnsupportedOperationException
         * before the view is called.
         */
        public static void onAcclimatizationCompleted(ExaminationPreparationView examinationPreparationView, boolean closeSessionArgument, int defaultsMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAcclimatizationCompleted");
            }
            // Bit 0 set means the argument was omitted; it then defaults to true
            boolean closeSession = (defaultsMask & 1) != 0 ? true : closeSessionArgument;
            examinationPreparationView.onAcclimatizationCompleted(closeSession);
        }

        /**
         * Same rule as above: mask 1 forces closeSession to true and mask 0 uses
         * closeSessionArgument, so the pair (false, 1) still passes true.
         */
        public static void onSurveyCompleted(ExaminationPreparationView examinationPreparationView, boolean closeSessionArgument, int defaultsMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSurveyCompleted");
            }
            boolean closeSession = (defaultsMask & 1) != 0 ? true : closeSessionArgument;
            examinationPreparationView.onSurveyCompleted(closeSession);
        }
    }
}
