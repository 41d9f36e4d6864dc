package eu.ixnerex.brasterandroid.ui.examination.preparation;

/**
 * Hook that receives the presenter once it has been built.
 */
public class PresenterCallback {
    // Does nothing by default; subclasses may react to the presenter
    public void onPresenterReady(ExaminationPreparationPresenter examinationPreparationPresenter) {
    }
}
