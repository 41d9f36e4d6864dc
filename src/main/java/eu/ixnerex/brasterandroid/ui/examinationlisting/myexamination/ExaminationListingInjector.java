/*
 * Member injector for the activity. Each static helper assigns one field directly, and
 * injectMembers passes the activity's current value of each field back to its helper.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

import dagger.MembersInjector;

public final class ExaminationListingInjector implements MembersInjector<ExaminationListingActivity> {
    public void injectMembers(ExaminationListingActivity examinationListingActivity) {
        injectToolbar(examinationListingActivity, examinationListingActivity.toolbar);
        injectPresenter(examinationListingActivity, examinationListingActivity.presenter);
        injectAdapter(examinationListingActivity, examinationListingActivity.examinationsAdapter);
    }

    /**
     * Each helper performs a single assignment with no null check, so a null argument leaves that
     * field null.
     */
    public static void injectToolbar(ExaminationListingActivity examinationListingActivity, DialogFactory dialogFactory) {
        examinationListingActivity.toolbar = dialogFactory;
    }

    public static void injectPresenter(ExaminationListingActivity examinationListingActivity, MyExaminationPresenter myExaminationPresenter) {
        examinationListingActivity.presenter = myExaminationPresenter;
    }

    public static void injectAdapter(ExaminationListingActivity examinationListingActivity, ExaminationListAdapter examinationListAdapter) {
        examinationListingActivity.examinationsAdapter = examinationListAdapter;
    }
}
