/*
 * Hosts the success screen. After the layout is bound and the activity injected, it sets up the
 * toolbar, wires send and send later to the presenter, registers itself as the presenter's view
 * and, on first creation only, starts saving. The presenter then drives it through the
 * ExaminationSuccessView methods: disabling buttons, showing a spinner while the internet is
 * checked, showing the success texts, and showing a dialog when there is no connection.
 */
package eu.ixnerex.brasterandroid.ui.examination.success;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.ExaminationSuccessScreenBaseBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.base.DialogActivity;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

import kotlin.Unit;

/**
 * Last screen of the examination (layout activity_examination_success): the examination is saved
 * as unsent, then "send" opens its sending screen and "send later" returns to the dashboard.
 */
public final class ExaminationSuccessActivity extends DialogActivity<ExaminationSuccessPresenter> implements ExaminationSuccessView {
    /**
     * Public so that injection in onCreate can fill them; they are null until then.
     */
    public ExaminationSuccessPresenter presenter;
    public ToolbarViewModel toolbarViewModel;
    public DialogFactory dialogFactory;
    private ExaminationSuccessScreenBaseBinding binding;

    @Override
    public ExaminationSuccessPresenter createPresenter() {
        // The presenter comes from the injected field, so it is null before injection runs.
        return getFlowPresenter();
    }

    @Override
    protected ExaminationSuccessPresenter getFlowPresenter() {
        return presenter;
    }

    @Override
    protected DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examination_success);
        // Must run before the toolbar and presenter lines below, which use the injected fields.
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this))
                .injectExaminationSuccessActivity(this);
        binding.navigationToolbar.setViewModel(toolbarViewModel);
        toolbarViewModel.getTitle().set(getString(R.string.dashboard_examination));
        toolbarViewModel.getNavigationMode().set(NavigationMode.NONE);
        findViewById(R.id.send_button).setOnClickListener(v -> presenter.onSendClicked());
        findViewById(R.id.send_later_button).setOnClickListener(v -> presenter.onSendLaterClicked());
        // The view is registered before saveExamination, which calls getView.
        presenter.setView(this);
        // A recreated activity does not save again.
        if (savedInstanceState == null) {
            presenter.saveExamination();
        }
    }

    @Override
    public void showSuccessMessage() {
        // Removes the spinner and label that showRestoringConnection may have shown.
        hideProgress();
        ((TextView) findViewById(R.id.success_header)).setText(R.string.examination_success_header);
        ((TextView) findViewById(R.id.info_text)).setText(R.string.examination_success_info);
    }

    @Override
    public void showRestoringConnection() {
        ViewUtils.show(findViewById(R.id.internet_checking_label));
        ((TextView) findViewById(R.id.internet_checking_label)).setText(R.string.examination_success_checking_internet);
        CircleProgressView progress = findViewById(R.id.progress);
        ViewUtils.show(progress);
        // Keeps spinning until hideProgress stops it.
        progress.spin();
    }

    @Override
    public void showNoConnectionDialog() {
        // The spinner from the connection check is stopped before the dialog appears.
        hideProgress();
        // Send later goes to the dashboard; retry runs onSendClicked again, which checks the
        // connection once more.
        DialogDefinition definition = new DialogDefinition(R.string.examination_success_no_internet_title,
                R.string.examination_success_no_internet_content, null, null, null, null, R.string.binding_send_later_button,
                () -> {
                    presenter.onSendLaterClicked();
                    return Unit.INSTANCE;
                }, false, null, null, false, R.string.examination_sending_error_retry,
                () -> {
                    presenter.onSendClicked();
                    return Unit.INSTANCE;
                }, false, null, false, false, false, null);
        getDialogFactory().createDialog(definition).attach(ActivityUtils.topLevelContainer(this));
    }

    @Override
    public void setButtonsClickable(boolean clickable) {
        findViewById(R.id.send_button).setClickable(clickable);
        // The same two buttons the presenter disables while it saves or checks the connection.
        findViewById(R.id.send_later_button).setClickable(clickable);
    }

    private void hideProgress() {
        ViewUtils.goAway(findViewById(R.id.internet_checking_label));
        CircleProgressView progress = findViewById(R.id.progress);
        progress.stopSpinning();
        ViewUtils.goAway(progress);
    }
}
