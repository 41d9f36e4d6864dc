/*
 * Hosts the running examination screen. onCreate injects its presenter and check-fail overlay,
 * registers it as the presenter's view and hands the same presenter to the base activity. It fills
 * the info panel with right and left breast messages picked by personalUse, and it answers the
 * presenter's verification-error request through the check-fail overlay, aborting the examination
 * on dismissal.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.CheckFailOverlay;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.infopanel.BreastInfoPanel;
import eu.ixnerex.brasterandroid.ui.infopanel.BreastMessages;
import eu.ixnerex.brasterandroid.ui.examination.flow.TouchdownBaseActivity;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

public final class TheExaminationActivity extends TouchdownBaseActivity implements ExaminationView {

  /**
   * Resource id returned by getConnectionLostMessageRes for the base activity's connection-lost
   * message.
   */
  private int connectionLostMessageRes = R.string.connection_lost_examination_reconnect_content;

  /**
   * Assigned by ExaminationActivityInjector during onCreate and null before that, so
   * getFlowPresenter must not be used earlier.
   */
  public ExaminationPresenter presenter;

  @Override
  protected ExaminationPresenter getFlowPresenter() {
    return this.presenter;
  }

  public CheckFailOverlay examinationCheckFailViewController;

  public final CheckFailOverlay getExaminationCheckFailViewController() {
    return this.examinationCheckFailViewController;
  }

  @Override
  protected int getConnectionLostMessageRes() {
    return this.connectionLostMessageRes;
  }

  @Override
  public void showBreastMessages(boolean personalUse) {
    BreastInfoPanel infoPanel = this.getInfoPanelController();
    // The two sets differ only in their first two strings; personalUse switches the first string
    // between the examination_ and pro_ variants, and the other six are shared.
    BreastMessages rightMessages = new BreastMessages(personalUse?R.string.examination_right_breast_info:R.string.pro_examination_right_breast_info, R.string.examination_right_breast_areas_info, R.string.examination_cooldown_info, R.string.examination_tutorial_info, R.string.examination_touchdown_info, R.string.examination_release_info, R.string.examination_transmission_info, R.string.examination_verification_info);
    BreastMessages leftMessages = new BreastMessages(personalUse?R.string.examination_left_breast_info:R.string.pro_examination_left_breast_info, R.string.examination_left_breast_areas_info, R.string.examination_cooldown_info, R.string.examination_tutorial_info, R.string.examination_touchdown_info, R.string.examination_release_info, R.string.examination_transmission_info, R.string.examination_verification_info);
    infoPanel.setBreastMessages(rightMessages, leftMessages);
  }

  // Hides the toolbar, reconnects and then shows the check-fail overlay until it is dismissed
  @Override
  public Observable<Boolean> awaitVerificationError() {
    // defer runs the toolbar hide and the reconnect only when subscribed, and again on each new
    // subscription.
    Observable observable = Observable.defer(new Callable() {
      @Override
      public final Observable<Boolean> call() {
        // Tells the presenter when the overlay is dismissed, so the examination ends after the
        // failed check.
        final Function0<Unit> onDismiss = new Function0<Unit>() {
          @Override
          public Unit invoke() {
            this.dismissPresenter();
            return Unit.INSTANCE;
          }

          public final void dismissPresenter() {
            TheExaminationActivity.this.getFlowPresenter().abortExamination();
          }
        };
        ViewDataBinding toolbar = TheExaminationActivity.this.getBinding().navigationToolbarLayout;
        View toolbarRoot = toolbar.getRoot();
        ViewUtils.hide(toolbarRoot);
        // The Boolean from retryConnection is ignored; each value it emits opens the overlay, and
        // the chain ends when the activity reaches STOP.
        return TheExaminationActivity.this.retryConnection().flatMap(new Function() {
          @Override
          public Object apply(Object value) {
            // Bridges the raw Function signature to the typed overload below.
            return this.apply((Boolean) value);
          }

          public final Observable apply(Boolean it) {
            return TheExaminationActivity.this.getExaminationCheckFailViewController().showCheckFail(onDismiss);
          }
        }).compose(TheExaminationActivity.this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.STOP));
      }
    });
    return observable;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come first: getFlowPresenter returns the injected field, so calling setView
    // before it would dereference null.
    IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectTheExaminationActivity(this);
    getFlowPresenter().setView(this);
    // The view is attached before super.onCreate runs, so the presenter already has its view when
    // the base activity's onCreate executes.
    super.onCreate(savedInstanceState);
  }

  @Override
  public BaseMobileDataPresenter createPresenter() {
    // Returns the injected presenter instead of building one, so the base activity and this class
    // share one instance.
    return getFlowPresenter();
  }
}
