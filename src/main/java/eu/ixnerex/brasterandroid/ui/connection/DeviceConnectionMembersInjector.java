/*
 * Static setters that each place one dependency into a field of DeviceConnectionActivity; the
 * method names do not match the fields they fill, so read each body to see which field it sets.
 */
package eu.ixnerex.brasterandroid.ui.connection;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class DeviceConnectionMembersInjector {
    /**
     * Puts the analytics tracker into the activity's dataStore field.
     */
    public static void injectDataStore(DeviceConnectionActivity deviceConnectionActivity, AnalyticsTracker analyticsTracker) {
        deviceConnectionActivity.dataStore = analyticsTracker;
    }

    public static void injectDialogFactory(DeviceConnectionActivity deviceConnectionActivity, DialogFactory dialogFactory) {
        deviceConnectionActivity.dialogFactory = dialogFactory;
    }

    /**
     * Puts the connection presenter into the activity's presenter field.
     */
    public static void injectFlowController(DeviceConnectionActivity deviceConnectionActivity, ConnectionPresenter connectionPresenter) {
        deviceConnectionActivity.presenter = connectionPresenter;
    }

    /**
     * Fills the activity's toolbarViewModel field.
     */
    public static void injectRouter(DeviceConnectionActivity deviceConnectionActivity, ToolbarViewModel toolbarViewModel) {
        deviceConnectionActivity.toolbarViewModel = toolbarViewModel;
    }

    /**
     * Fills deviceConnectionAnimationController with the view animator.
     */
    public static void injectStepListener(DeviceConnectionActivity deviceConnectionActivity, ConnectionViewAnimator connectionViewAnimator) {
        deviceConnectionActivity.deviceConnectionAnimationController = connectionViewAnimator;
    }
}
