/*
 * Hosts the examination tutorial screen. It sets the layout, has its presenter, toolbar model and
 * dialog factory injected, then hands the tutorial view and the layout direction to the presenter.
 * Each lifecycle callback forwards to one presenter method: onStart schedules the video, onResume
 * arms the delayed tutorial dialog, and onPause cancels it. Save and restore pass the page and the
 * shown flag through the Bundle, and the presenter calls back through the contract to show
 * dialogs.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.ExaminationTutorialBaseBinding;
import eu.ixnerex.brasterandroid.databinding.ToolbarBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.base.DialogActivity;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.TutorialDialog;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.component.ExaminationTutorialView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class TheExaminationTutorialActivity extends DialogActivity implements TheExaminationTutorialContract {

    // Property metadata passed to the view binding delegate
    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(TheExaminationTutorialActivity.class), "examinationTutorialView",
                "getExaminationTutorialView()Leu/ixnerex/brasterandroid/ui/examination/theexaminationtutorial/component/ExaminationTutorialView;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    protected DialogFactory dialogFactory;
    public TheExaminationTutorialPresenter presenter;
    public ToolbarViewModel toolbarViewModel;

    private ExaminationTutorialBaseBinding binding;

    /**
     * Resolves the view with id examination_tutorial_view from this activity, so the getter is
     * only read after setContentView in onCreate.
     */
    private final ReadOnlyProperty examinationTutorialViewDelegate =
            ViewBindings.bindView(this, R.id.examination_tutorial_view);

    private ExaminationTutorialView getExaminationTutorialView() {
        return (ExaminationTutorialView) examinationTutorialViewDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public BaseMobileDataPresenter createPresenter() {
        return getFlowPresenter();
    }

    @Override
    protected TheExaminationTutorialPresenter getFlowPresenter() {
        return presenter;
    }

    @Override
    protected DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    @Override
    public void showStackedButtonDialog(DialogDefinition stackedButtonDialogDefinition) {
        // Builds a TutorialDialog from the definition and attaches it to the container returned by
        // ActivityUtils.topLevelContainer.
        new TutorialDialog(this, stackedButtonDialogDefinition).attach(ActivityUtils.topLevelContainer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first: bindToolbar reads binding, and attachView needs the
        // tutorial view to exist.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examination_tutorial);
        // Injection fills presenter, toolbarViewModel and dialogFactory, which the steps below
        // use, so it must stay ahead of bindToolbar and the presenter calls.
        IxnerexApplication.Companion.getAppComponent().activityInjector(
                new ActivityModule(
                        this,
                        this
                )
        ).injectTheExaminationTutorialActivity(this);

        bindToolbar();
        getFlowPresenter().setView(this);
        // attachView may at once store completion, start the examination and finish this activity
        // when the tutorial is skipped or already done.
        getFlowPresenter().attachView(
                getExaminationTutorialView(),
                ResourcesKt.isRTL(getResources())
        );

        // restoreState moves the view to the saved page, so it relies on attachView having stored
        // the tutorial view first.
        if (savedInstanceState != null) {
            getFlowPresenter().restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Disposes the pending one-second timer, so the tutorial dialog does not appear while the
        // activity is paused.
        getFlowPresenter().updateConnectionState();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        getFlowPresenter().restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-arms the one-second timer that shows the tutorial dialog, unless the saved or set
        // flag says it was already shown.
        getFlowPresenter().subscribeToFlowState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the page and the shown flag, so a recreated activity neither resets the page nor
        // shows the dialog again.
        getFlowPresenter().saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getFlowPresenter().updateUsbView();
    }

    private void bindToolbar() {
        ToolbarBinding navigationToolbarLayout = binding.navigationToolbarLayout;
        navigationToolbarLayout.setViewModel(toolbarViewModel);

        toolbarViewModel.getTitle().set(getString(R.string.dashboard_examination));
        toolbarViewModel.getNavigationMode().set(NavigationMode.ONLY_CLOSE);

        // The right toolbar button resets the examination through the presenter.
        binding.navigationToolbarLayout.rightButton.setOnClickListener(view ->
                getFlowPresenter().resetExamination()
        );
    }
}
