/*
 * Fills five dependency fields of a TouchdownBaseActivity by direct assignment, one static method
 * per field. This compiles because the activity sits in the same package and those fields are not
 * private. The methods do not depend on one another, so any order works, but each call replaces
 * what the field held and none checks for null. Method names differ from field names: injectHost
 * sets dialogFactory, injectMessages sets infoPanelController and injectFlow sets imageController.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.infopanel.BreastInfoPanel;
import eu.ixnerex.brasterandroid.ui.messages.progress.BreastVideoOverlay;
import eu.ixnerex.brasterandroid.ui.thermogram.ThermogramController;

public final class PresenterMembersInjector<T extends BaseExaminationPresenter<?, ?, ?>> {

    /**
     * The type parameter only matches the activity's presenter type, so one method serves every
     * TouchdownBaseActivity variant.
     */
    public static final <T extends BaseExaminationPresenter<?, ?, ?>> void injectHost(
            TouchdownBaseActivity<T> instance,
            DialogFactory dialogFactory
    ) {
        instance.dialogFactory = dialogFactory;
    }

    public static final <T extends BaseExaminationPresenter<?, ?, ?>> void injectMessages(
            TouchdownBaseActivity<T> instance,
            BreastInfoPanel infoPanelController
    ) {
        instance.infoPanelController = infoPanelController;
    }

    public static final <T extends BaseExaminationPresenter<?, ?, ?>> void injectFlow(
            TouchdownBaseActivity<T> instance,
            BreastVideoOverlay imageController
    ) {
        instance.imageController = imageController;
    }

    public static final <T extends BaseExaminationPresenter<?, ?, ?>> void injectThermogramController(
            TouchdownBaseActivity<T> instance,
            ThermogramController thermogramPreviewController
    ) {
        instance.thermogramPreviewController = thermogramPreviewController;
    }

    public static final <T extends BaseExaminationPresenter<?, ?, ?>> void injectNavigation(
            TouchdownBaseActivity<T> instance,
            ToolbarViewModel toolbarViewModel
    ) {
        instance.toolbarViewModel = toolbarViewModel;
    }
}
