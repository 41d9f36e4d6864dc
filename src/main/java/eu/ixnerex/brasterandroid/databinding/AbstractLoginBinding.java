/*
 * Base binding for the login screen. It holds the ObservableStatus view model and eight of the
 * twenty-eight views passed to its constructor. The concrete subclass maps the inflated views and
 * hands them here. That subclass clears the binding tags on these eight fields and binds text,
 * visibility or text watchers to most of them. setViewModel is left to the subclass, which
 * registers the model for change callbacks and schedules a rebind.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserraLightCheckBox;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;
import eu.ixnerex.brasterandroid.ui.login.ObservableStatus;

public abstract class AbstractLoginBinding extends ViewDataBinding {
  /**
   * The subclass assigns this in setViewModel. Its executeBindings and inverse text watchers read
   * it and treat null as "no model", so bound text falls back to null and flags to false.
   */
  protected ObservableStatus viewModel;

  public final MontserratMaterialEditText usernameInput;

  public final LinearLayout inputContainer;

  public final RelativeLayout rootLayout;

  public final LinearLayout secondaryContainer;

  public final MontserratMaterialEditText passwordInput;

  public final AppCompatSpinner spinner;

  public final MontserratRegularTextView titleText;

  public final MontserratMaterialEditText emailInput;

  protected AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularButton confirmPasswordResetButton,
      AppCompatImageButton dashboardDrawerButton, MontserratMaterialEditText usernameInput,
      Guideline endGuideline, MontserratLightButton forgotPasswordLink,
      LinearLayout inputContainer, RelativeLayout rootLayout,
      MontserratRegularButton loginButton, FrameLayout loginErrorAction,
      LinearLayout secondaryContainer, LinearLayout loginInputContainer,
      ScrollView loginInputScroll,
      CircleProgressView loginProgress, MontserraLightCheckBox loginShowPassword,
      ImageView logoImage, MontserratLightTextView manualDownloadText,
      MontserratLightTextView notYourAccountText, MontserratLightTextView notificationText,
      MontserratMaterialEditText passwordInput, AppCompatSpinner spinner,
      MontserratRegularTextView titleText,
      FrameLayout progressContainer, AppCompatImageButton resetPasswordBackButton,
      LinearLayout resetPasswordContainer, MontserratMaterialEditText emailInput,
      CircleProgressView resetProgress, Guideline startGuideline,
      MontserratRegularTextView switchAccountText) {
    // _localFieldCount is the number of observable slots the subclass may register with
    // updateRegistration; LoginBinding passes 5, one for each case of its onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameInput = usernameInput;
    this.inputContainer = inputContainer;
    this.rootLayout = rootLayout;
    this.secondaryContainer = secondaryContainer;
    this.passwordInput = passwordInput;
    this.spinner = spinner;
    this.titleText = titleText;
    this.emailInput = emailInput;
  }

  /**
   * LoginBinding's implementation registers the model in observable slot 4, stores it, sets its
   * dirty bit and requests a rebind; a null model is accepted there and every bound value falls
   * back to its empty default.
   */
  public abstract void setViewModel(ObservableStatus viewModel);
}
