/*
 * Static setters that each write one injected dependency straight into a field of the activity, so
 * presenter and toolbarViewModel stay public and dialogFactory must stay reachable from this
 * package.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial;

import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class TheExaminationTutorialActivityMembersInjector {

    public static void injectDialogFactory(TheExaminationTutorialActivity instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void injectPresenter(TheExaminationTutorialActivity instance, TheExaminationTutorialPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbarViewModel(TheExaminationTutorialActivity instance, ToolbarViewModel toolbarViewModel) {
        instance.toolbarViewModel = toolbarViewModel;
    }
}
