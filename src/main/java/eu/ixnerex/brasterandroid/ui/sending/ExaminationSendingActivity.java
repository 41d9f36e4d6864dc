/*
 * Runs the screen that uploads one stored examination that has not been sent yet. onCreate injects
 * the dependencies, attaches this view to the presenter and passes it the examination id from the
 * launching intent. The ExaminationSendingView methods then show either the pro confirmation form
 * or the consumer sending screen, followed by progress, success or error dialogs. Taps are
 * forwarded to the presenter, and setButtonsClickable locks every action button while an animation
 * or action is running. Dialogs come from the injected factory, and the latest one is kept so that
 * a later error can dismiss it.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.model.NotEnoughFundsException;
import eu.ixnerex.brasterandroid.model.PatientNoAccessException;
import eu.ixnerex.brasterandroid.model.UnitNoAccessException;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBaseBinding;
import eu.ixnerex.brasterandroid.databinding.MainLayoutBinding;
import eu.ixnerex.brasterandroid.databinding.ToolbarBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.domain.upload.Percent;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.base2.BaseActivity;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.sending.transition.SendingAnimator;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ImageViewTintKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.net.SocketTimeoutException;

public final class ExaminationSendingActivity extends BaseActivity<ExaminationSendingPresenter> implements ExaminationSendingView {
   /**
    * The most recently attached dialog (the test question or an error), kept so that showError can
    * dismiss it before attaching a new one.
    */
   private DialogView currentDialog;
   /**
    * These fields are not private so that ExaminationSendingActivityMembersInjector can assign
    * them; they stay null until the injection in onCreate.
    */
   public SendingAnimator animationController;
   private MainLayoutBinding binding;
   protected DialogFactory dialogFactory;
   public ExaminationSendingPresenter presenter;
   public ToolbarViewModel toolbarViewModel;
   /**
    * Static factory that callers use to build the launch intent.
    */
   public static final ExaminationSendingActivity.IntentBuilder Companion = new ExaminationSendingActivity.IntentBuilder();

   /**
    * Called from onStart on every start; setOnClickListener replaces any earlier listener, so
    * listeners do not pile up.
    */
   private final void bindListeners() {
      binding.successContainer.successButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Locks all buttons first so that a second tap cannot fire the close action again.
            ExaminationSendingActivity.this.setButtonsClickable(false);
            ExaminationSendingActivity.this.createPresenter().onCloseClicked();
         }
      });
      final ExaminationConfirmationBaseBinding confirmation = binding.progressView;
      View.OnClickListener sendClickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // The buttons stay locked until resetScreen unlocks them at the end of the animation.
            ExaminationSendingActivity.this.setButtonsClickable(false);
            ExaminationSendingActivity.this.cancelSending();
            ExaminationSendingActivity.this.getAnimationController().animateToConfirmation(new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  ExaminationSendingActivity.this.resetScreen();
                  return Unit.INSTANCE;
               }
            });
         }
      };
      confirmation.sendExaminationButton.setOnClickListener(sendClickListener);
      // The whole row toggles the radio button, because tapping a checked RadioButton cannot
      // uncheck it; true ^ checked is simply the negation.
      class isTestExaminationToggleListener implements View.OnClickListener {
         @Override
         public final void onClick(View it) {
            RadioButton button = confirmation.testExaminationRadioButton;
            button.setChecked(true ^ button.isChecked());
         }
      }

      confirmation.isTestExaminationContainer.setOnClickListener(new isTestExaminationToggleListener());
      // Every change to the check state, whether from a tap or from the row toggle, reaches the
      // presenter as the test flag.
      confirmation.testExaminationRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton button, boolean checked) {
            ExaminationSendingActivity.this.createPresenter().setTestExamination(Boolean.valueOf(checked));
         }
      });
   }

   private final void showSuccessText() {
      binding.successContainer.successText.setText(R.string.pro_examination_sending_success_text);
   }

   private final void setupToolbar() {
      ToolbarBinding toolbarViewBinding = binding.navigationToolbarLayout;
      toolbarViewBinding.setViewModel(toolbarViewModel);
      toolbarViewModel.getTitle().set(this.getString(R.string.examination_sending_main_title));
      // The toolbar's right button takes the same path as the system back key.
      toolbarViewBinding.toolbarRightNavigationButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ExaminationSendingActivity.this.createPresenter().onBackPressed();
         }
      });
   }

   /**
    * Clears the subtitle, hides navigation, asks the presenter to send again and then unlocks the
    * buttons; this is the end of the send button's animation callback.
    */
   private final void resetScreen() {
      this.setToolbarTitle((Integer)null);
      this.setNavigationMode(NavigationMode.NONE);
      this.createPresenter().sendTestExamination();
      this.setButtonsClickable(true);
   }

   private final void resetProgress() {
      // Empties the progress ring before the retry so that the new progress animates up from zero
      // rather than from the failed value.
      binding.screenExaminationSending.sendingProgressView.setValue(0.0F);
      this.createPresenter().onRetryClicked();
   }

   private final void cancelSending() {
      this.createPresenter().cancelSending();
   }

   /**
    * Builds the generic failure dialog with two buttons: retry resets the progress and resends,
    * and finish cancels through the presenter.
    */
   private final DialogDefinition createErrorDialog(Throwable error) {
      Integer infoResId = R.string.examination_sending_error_info;
      Integer retryResId = R.string.examination_sending_error_retry;
      Function0<Unit> retryAction = new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ExaminationSendingActivity.this.resetProgress();
            return Unit.INSTANCE;
         }
      };
      Integer finishResId = R.string.examination_sending_error_finish;
      Function0<Unit> finishAction = new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ExaminationSendingActivity.this.createPresenter().onCancelSending();
            return Unit.INSTANCE;
         }
      };
      // A code carried by an ErrorCodeException takes priority. If the error has no code or is a
      // different exception, the code is guessed from the exception type.
      ErrorCodeException errorCodeException = error instanceof ErrorCodeException ? (ErrorCodeException)error : null;
      ErrorCode errorCode;
      if (errorCodeException == null || (errorCode = errorCodeException.getErrorCode()) == null) {
         errorCode = this.errorTypeOf(error);
      }

      // The second to last argument masks the constructor parameters that keep their default values
      return new DialogDefinition(R.string.examination_sending_error_title, infoResId, null, null, null, null, retryResId, retryAction, false, null, null, false, finishResId, finishAction, false, null, false, false, true, errorCode, 184124, null);
   }

   /**
    * Only a SocketTimeoutException maps to SOCKET_TIMEOUT; any other error, for example an
    * IOException, is reported as NO_INTERNET.
    */
   private final ErrorCode errorTypeOf(Throwable error) {
      return error instanceof SocketTimeoutException ? ErrorCode.SOCKET_TIMEOUT : ErrorCode.NO_INTERNET;
   }

   /**
    * Shows the stored test choice read-only: it sets the radio button, then disables the row, the
    * radio button and the text and gives the icon a disabled tint.
    */
   private final void showTestExamination(boolean isTest) {
      ExaminationConfirmationBaseBinding confirmation = binding.progressView;
      LinearLayout container = confirmation.isTestExaminationContainer;
      ViewUtils.disable(container);
      RadioButton radioButton = confirmation.testExaminationRadioButton;
      radioButton.setChecked(isTest);
      radioButton = confirmation.testExaminationRadioButton;
      ViewUtils.disable(radioButton);
      MontserratLightTextView testText = confirmation.testText;
      ViewUtils.disable(testText);
      AppCompatImageView testImage = confirmation.testImage;
      ImageViewTintKt.setDisableTint(testImage);
   }

   /**
    * Switches all four action controls together: the success button, the send button, the test row
    * and the toolbar's right button. The radio button itself is not affected.
    */
   private final void setButtonsClickable(boolean clickable) {
      Button successButton = binding.successContainer.successButton;
      successButton.setClickable(clickable);
      ExaminationConfirmationBaseBinding confirmation = binding.progressView;
      Button sendButton = confirmation.sendExaminationButton;
      sendButton.setClickable(clickable);
      LinearLayout container = confirmation.isTestExaminationContainer;
      container.setClickable(clickable);
      ImageButton rightButton = binding.navigationToolbarLayout.toolbarRightNavigationButton;
      rightButton.setClickable(clickable);
   }

   /**
    * The No button passes false to the callback and the Yes button passes true; the dialog has no
    * other outcome.
    */
   private final DialogDefinition createTestExaminationDialog(final Function1<? super Boolean, Unit> isTestCallback) {
      return new DialogDefinition(R.string.examination_sending_is_test_examination_label, null, null, null, null, null, Integer.valueOf(R.string.no_button), new Function0<Unit>() {
         @Override
         public Unit invoke() {
            isTestCallback.invoke(false);
            return Unit.INSTANCE;
         }
      }, false, null, null, false, Integer.valueOf(R.string.yes_button), new Function0<Unit>() {
         @Override
         public Unit invoke() {
            isTestCallback.invoke(true);
            return Unit.INSTANCE;
         }
      }, false, null, false, false, false, null, 970558, null);
   }

   /**
    * The key must match the one used in IntentBuilder.createIntent. A missing extra gives -1 to
    * the presenter.
    */
   private final void readUnsentExaminationId(Intent intent) {
      this.createPresenter().loadExamination(intent.getIntExtra("UNSENT_EXAMINATION_ID", -1));
   }

   @Override
   public Maybe<Boolean> askTestExamination() {
      // The Maybe is lazy: nothing is shown until subscription, and each subscription attaches a
      // new dialog. Subscribe on the main thread because the dialog view is attached there. The
      // Maybe emits only when one of the two buttons is pressed.
      Maybe<Boolean> maybe = Maybe.create(new MaybeOnSubscribe<Boolean>() {
         @Override
         public final void subscribe(final MaybeEmitter<Boolean> observer) {
            DialogDefinition definition = ExaminationSendingActivity.this.createTestExaminationDialog(new Function1<Boolean, Unit>() {
               @Override
               public Unit invoke(Boolean isTest) {
                  observer.onSuccess(isTest);
                  return Unit.INSTANCE;
               }
            });
            ExaminationSendingActivity activity = ExaminationSendingActivity.this;
            DialogView dialog = activity.getDialogFactory().createDialog(definition);
            dialog.attach(ActivityUtils.topLevelContainer(ExaminationSendingActivity.this));
            // Kept so that an error arriving while the question is open can dismiss it.
            activity.currentDialog = dialog;
         }
      });
      return maybe;
   }

   @Override
   public void onBackPressed() {
      // super is not called, so the presenter decides whether and how the screen closes.
      this.createPresenter().onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The content view must be set before the binding is used by the toolbar setup or handed to
      // the animator.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_examination_sending);
      this.binding = (MainLayoutBinding)contentBinding;
      // Injection must come before setupToolbar and createPresenter, which read the injected
      // toolbarViewModel and presenter.
      IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationSendingActivity(this);
      this.setupToolbar();
      // The view is attached before loadExamination runs, so the presenter can call back into it
      // right away.
      this.createPresenter().attachView(this);
      // The animator receives the binding here, before any animateTo call can happen.
      animationController.setBinding(binding);
      Intent intent = this.getIntent();
      this.readUnsentExaminationId(intent);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.createPresenter().onDestroy();
   }

   @Override
   protected void onStart() {
      super.onStart();
      this.bindListeners();
      // Listeners are bound before the sending state is restored, so the restored screen responds
      // to taps at once.
      this.createPresenter().restoreSendingState();
   }

   @Override
   public void showSendingCompleted(boolean showFinishButton) {
      // Input stays locked for the whole success animation and is unlocked only in its completion
      // callback.
      this.setButtonsClickable(false);
      animationController.animateToSuccess(showFinishButton, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ExaminationSendingActivity.this.setButtonsClickable(true);
            return Unit.INSTANCE;
         }
      });
   }

   @Override
   protected ExaminationSendingPresenter createPresenter() {
      return presenter;
   }

   @Override
   public void showConsumerExamination(UnsentExamination unsentExamination) {
      ViewDataBinding screenBinding = binding.screenExaminationSending;
      View root = screenBinding.getRoot();
      ViewUtils.show(root);
      this.setToolbarTitle((Integer)null);
      this.setNavigationMode(NavigationMode.NONE);
      // Any sending that is already running is cancelled before a new one starts with the
      // examination's own test flag.
      this.cancelSending();
      // isTestPackage returns a Boolean that may be null, and it is passed on unchanged.
      this.createPresenter().setTestExamination(unsentExamination.isTestPackage());
      this.createPresenter().sendTestExamination();
   }

   @Override
   public void showProExamination(UnsentExamination unsentExamination) {
      this.setToolbarTitle(R.string.examination_sending_confirmation_title);
      this.setNavigationMode(NavigationMode.ONLY_CLOSE);
      this.showSuccessText();
      SelectedPatient patient = unsentExamination.getSelectedPatient();
      String formattedDateOfBirth = null;
      ExaminationConfirmationBaseBinding confirmation = binding.progressView;
      View root = confirmation.getRoot();
      ViewUtils.show(root);
      TextView patientIdView = confirmation.patientId;
      // With no patient the argument is null, and it is handed to the format string as null.
      patientIdView.setText(this.getString(R.string.patient_card_id, patient != null ? patient.getExternalPatientId() : null));
      TextView dateOfBirthView = confirmation.patientDateOfBirth;
      Object[] dateOfBirthArgs = new Object[1];
      // The date of birth is formatted only when both the patient and the stored date exist;
      // otherwise the argument stays null.
      if (patient != null) {
         String dateOfBirth = patient.getDateOfBirth();
         if (dateOfBirth != null) {
            formattedDateOfBirth = DateUtils.formatIsoDate(dateOfBirth);
         }
      }

      dateOfBirthArgs[0] = formattedDateOfBirth;
      dateOfBirthView.setText(this.getString(R.string.patient_card_date_of_birth, dateOfBirthArgs));
      Boolean isTest = unsentExamination.isTestPackage();
      // With no stored test flag the test row is left as it was and stays usable.
      if (isTest != null) {
         this.showTestExamination(isTest);
      }
   }

   @Override
   public void showSendingStatus(Percent progress) {
      CircleProgressView progressView = binding.screenExaminationSending.sendingProgressView;
      // Scales the progress to the ring's maximum and animates for 200 ms. For example, a float
      // value of 0.42 with a maximum of 100 moves the ring to 42.
      progressView.setValueAnimated(progressView.getMaxValue() * progress.getFloatValue(), 200L);
   }

   @Override
   public void showError(Throwable error) {
      // Dismisses any open dialog first so that dialogs do not stack.
      DialogView dialog = this.currentDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      DialogDefinition definition;
      // Funds and access errors get a dialog with a single finish button; any other error gets the
      // retry dialog.
      if (error instanceof NotEnoughFundsException) {
         definition = this.createNotEnoughFundsDialog((NotEnoughFundsException)error);
      } else if (error instanceof PatientNoAccessException) {
         definition = this.createWrongPatientDialog((PatientNoAccessException)error);
      } else if (error instanceof UnitNoAccessException) {
         definition = this.createWrongUnitDialog((UnitNoAccessException)error);
      } else {
         definition = this.createErrorDialog(error);
      }

      dialog = this.getDialogFactory().createDialog(definition);
      dialog.attach(ActivityUtils.topLevelContainer(this));
      this.currentDialog = dialog;
   }

   /**
    * The only button cancels sending through the presenter, and the dialog carries the exception's
    * error code.
    */
   private final DialogDefinition createNotEnoughFundsDialog(NotEnoughFundsException error) {
      return new DialogDefinition(R.string.exhausted_credits_screen_title, Integer.valueOf(R.string.exhausted_credits_screen_content), null, null, null, null, Integer.valueOf(R.string.examination_sending_error_finish), new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ExaminationSendingActivity.this.createPresenter().onCancelSending();
            return Unit.INSTANCE;
         }
      }, false, null, null, false, null, null, false, null, false, false, true, error.getErrorCode(), 196412, null);
   }

   /**
    * Same single finish button as the funds dialog, with content about patient access.
    */
   private final DialogDefinition createWrongPatientDialog(PatientNoAccessException error) {
      return new DialogDefinition(R.string.examination_sending_error_title, Integer.valueOf(R.string.examination_sending_error_wrong_patient_content), null, null, null, null, Integer.valueOf(R.string.examination_sending_error_finish), new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ExaminationSendingActivity.this.createPresenter().onCancelSending();
            return Unit.INSTANCE;
         }
      }, false, null, null, false, null, null, false, null, false, false, true, error.getErrorCode(), 196412, null);
   }

   /**
    * Same single finish button as the funds dialog, with content about unit access.
    */
   private final DialogDefinition createWrongUnitDialog(UnitNoAccessException error) {
      return new DialogDefinition(R.string.examination_sending_error_title, Integer.valueOf(R.string.examination_sending_error_wrong_unit_content), null, null, null, null, Integer.valueOf(R.string.examination_sending_error_finish), new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ExaminationSendingActivity.this.createPresenter().onCancelSending();
            return Unit.INSTANCE;
         }
      }, false, null, null, false, null, null, false, null, false, false, true, error.getErrorCode(), 196412, null);
   }

   protected DialogFactory getDialogFactory() {
      return dialogFactory;
   }

   public final SendingAnimator getAnimationController() {
      return animationController;
   }

   /**
    * Despite the name, this writes the toolbar subtitle; the title is set once in setupToolbar.
    * Passing null clears the subtitle.
    */
   private final void setToolbarTitle(Integer titleResId) {
      String title;
      if (titleResId != null) {
         title = this.getString(titleResId);
      } else {
         title = null;
      }

      toolbarViewModel.getSubtitle().set(title);
   }

   private final void setNavigationMode(NavigationMode mode) {
      toolbarViewModel.getNavigationMode().set(mode);
   }

   public static final class IntentBuilder {
      /**
       * The constructor is private, so the only instance is the static Companion field.
       */
      private IntentBuilder() {
      }

      public final Intent createIntent(Context context, UnsentExamination unsentExamination) {
         Intent intent = new Intent(context, ExaminationSendingActivity.class);
         // The row id is stored under the key that readUnsentExaminationId reads back.
         intent.putExtra("UNSENT_EXAMINATION_ID", unsentExamination.getRowid());
         return intent;
      }
   }
}
