/*
 * Binds the login screen's text fields, spinner and input container to an ObservableStatus view
 * model in both directions. setViewModel registers the model and marks it dirty. The model's four
 * observable members are registered later, inside executeBindings, and their change callbacks each
 * set one dirty bit through onFieldChange. executeBindings snapshots and clears the bit word,
 * reads only the members whose bits are set, and updates the matching views. Three inverse
 * listeners, attached on a full rebind, copy typed text back into the model's string fields.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.login.ObservableStatus;
import eu.ixnerex.brasterandroid.ui.login.ViewAnimationHelper;

public class LoginBinding extends AbstractLoginBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 27 are found by view id. Slots 0 to 7 are the binding-tagged views, which the
        // constructor hands to the base and then clears.
        sViewsWithIds.put(R.id.login_input_container, 8);
        sViewsWithIds.put(R.id.dashboard_drawer_button, 9);
        sViewsWithIds.put(R.id.login_input_scroll, 10);
        sViewsWithIds.put(R.id.start_guideline, 11);
        sViewsWithIds.put(R.id.end_guideline, 12);
        sViewsWithIds.put(R.id.logo_image, 13);
        sViewsWithIds.put(R.id.login_show_password, 14);
        sViewsWithIds.put(R.id.login_button, 15);
        sViewsWithIds.put(R.id.forgot_password_link, 16);
        sViewsWithIds.put(R.id.progress_container, 17);
        sViewsWithIds.put(R.id.login_progress, 18);
        sViewsWithIds.put(R.id.manual_download_text, 19);
        sViewsWithIds.put(R.id.reset_password_container, 20);
        sViewsWithIds.put(R.id.reset_password_back_button, 21);
        sViewsWithIds.put(R.id.confirm_password_reset_button, 22);
        sViewsWithIds.put(R.id.reset_progress, 23);
        sViewsWithIds.put(R.id.not_your_account_text, 24);
        sViewsWithIds.put(R.id.switch_account_text, 25);
        sViewsWithIds.put(R.id.notification_text, 26);
        sViewsWithIds.put(R.id.login_error_action, 27);
    }

    /**
     * Dirty bits: 0x1 enabled flag, 0x2 status message, 0x4 loading flag, 0x8 error message, 0x10
     * view model, 0x20 full invalidate. Bits 0x40 to 0x800 are set inside executeBindings to
     * record which branch was taken. The word starts at -1 (all bits set) until invalidateAll in
     * the constructor narrows it to 0x20.
     */
    private long dirtyFlags = -1;

    /**
     * Reads the username field's text and writes it into the model's getErrorMessage field.
     * Nothing happens when there is no model or that field is null. executeBindings writes the
     * same field back into usernameInput, titleText and emailInput, so typing "ab" here later
     * shows "ab" in all three.
     */
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailText.get()
            String usernameTextGet = TextViewBindingAdapter.getTextString(usernameInput);
            ObservableStatus viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEmailText = viewModel.getErrorMessage();
                if (viewModelEmailText != null) {
                    viewModelEmailText.set(usernameTextGet);
                }
            }
        }
    };
    /**
     * Same pattern for the password field: its text goes into getStatusMessage, which
     * executeBindings shows only in passwordInput.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordText.get()
            String passwordTextGet = TextViewBindingAdapter.getTextString(passwordInput);
            ObservableStatus viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPasswordText = viewModel.getStatusMessage();
                if (viewModelPasswordText != null) {
                    viewModelPasswordText.set(passwordTextGet);
                }
            }
        }
    };
    /**
     * Same as the username watcher but reads emailInput. Both watchers write the same
     * getErrorMessage field, so the most recent edit in either view wins.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailText.get()
            String emailTextGet = TextViewBindingAdapter.getTextString(emailInput);
            ObservableStatus viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEmailText = viewModel.getErrorMessage();
                if (viewModelEmailText != null) {
                    viewModelEmailText.set(emailTextGet);
                }
            }
        }
    };

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the slot array size, one more than the highest slot index, 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent component,
                         View root, Object[] bindings) {
        // Five observable slots, matching the five cases of onFieldChange. Slots 0 to 7 of the
        // mapped array are the views the base also stores as fields: root layout, spinner,
        // username, title, password, email, input container and secondary container.
        super(component, root, 5
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightButton) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[15]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ScrollView) bindings[10]
                , (at.grabner.circleprogress.CircleProgressView) bindings[18]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserraLightCheckBox) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[19]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[24]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[26]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText) bindings[5]
                , (at.grabner.circleprogress.CircleProgressView) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[25]
        );
        // Clears the binding marker tags on the eight tagged views.
        this.usernameInput.setTag(null);
        this.inputContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryContainer.setTag(null);
        this.passwordInput.setTag(null);
        this.spinner.setTag(null);
        this.titleText.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set here, but 0x20 lies inside every mask tested in executeBindings.
            // The first pass therefore reads every model member, updates every bound view and
            // attaches the text watchers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 enabled flag, 1 status message, 2 loading
        // flag, 3 error message, 4 view model. Each handler sets its own bit and requests a rebind
        // only for field id 0, the "any property changed" id.
        switch (localFieldId) {
            case 0: {
                return onChangeSpinnerVisible((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangePasswordText((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeAccountRemembered((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeEmailText((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModel((eu.ixnerex.brasterandroid.ui.login.ObservableStatus) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSpinnerVisible(ObservableBoolean SpinnerVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePasswordText(ObservableField<String> PasswordText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAccountRemembered(ObservableBoolean AccountRemembered, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmailText(ObservableField<String> EmailText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(eu.ixnerex.brasterandroid.ui.login.ObservableStatus ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 falls inside every member mask in executeBindings, so any change on
                    // the model itself re-reads and re-registers all four members.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ObservableStatus ViewModel) {
        // Registering slot 4 first moves change tracking from any previous model to the new one;
        // passing null removes the registration.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next executeBindings re-read every member of the new model.
            dirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs listeners registered on this binding of property id 3, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the word under the lock means a change that arrives while views
            // are being updated sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so a concurrent setViewModel only takes effect on the next pass.
        ObservableStatus viewModel = this.viewModel;
        int titleTextVisibility;
        String viewModelEmailTextGet;
        int spinnerVisibility;
        String viewModelPasswordTextGet;
        int usernameInputVisibility;
        boolean viewModelAccountRememberedGet;

        // 0x3f covers the five change bits plus full invalidate. When none is set, every view
        // block below is skipped too, since each block's mask lies inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Starts as GONE and becomes VISIBLE only when the loading branch runs with a false
            // flag.
            usernameInputVisibility = View.GONE;
            // Mask 0x31 means enabled flag, view model or full invalidate. For example, after
            // setViewModel the word holds 0x10, and 0x10 & 0x31 = 0x10, so the flag is re-read.
            long spinnerDirtyFlags = dirtyFlags & 0x31L;
            if (spinnerDirtyFlags != 0) {
                ObservableBoolean viewModelSpinnerVisible;
                if (viewModel != null) {
                    viewModelSpinnerVisible = viewModel.getEnabled();
                } else {
                    viewModelSpinnerVisible = null;
                }
                // Registering slot 0 here, with null when there is no model, keeps change
                // callbacks following whichever flag object the current model returns.
                updateRegistration(0, viewModelSpinnerVisible);
                boolean viewModelSpinnerVisibleGet;
                if (viewModelSpinnerVisible != null) {
                    viewModelSpinnerVisibleGet = viewModelSpinnerVisible.get();
                } else {
                    viewModelSpinnerVisibleGet = false;
                }
                if (spinnerDirtyFlags != 0) {
                    dirtyFlags |= viewModelSpinnerVisibleGet ? 0x80L : 0x40L;
                }
                // A true getEnabled value shows the spinner; false, or a missing model or flag,
                // hides it with GONE.
                spinnerVisibility = viewModelSpinnerVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                // 0 is the same value as View.VISIBLE, but it is never applied, because the
                // spinner block below tests the same 0x31 mask.
                spinnerVisibility = 0;
            }
            // Mask 0x32 selects the status message, which is shown in passwordInput; the text is
            // null when there is no model or no field.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelPasswordText;
                if (viewModel != null) {
                    viewModelPasswordText = viewModel.getStatusMessage();
                } else {
                    viewModelPasswordText = null;
                }
                updateRegistration(1, viewModelPasswordText);
                if (viewModelPasswordText != null) {
                    viewModelPasswordTextGet = viewModelPasswordText.get();
                } else {
                    viewModelPasswordTextGet = null;
                }
            } else {
                viewModelPasswordTextGet = null;
            }
            // Mask 0x34: the getLoading flag drives three views. With the flag true, titleText
            // becomes VISIBLE, usernameInput stays GONE and inputContainer is animated with true.
            // With it false, the reverse happens.
            long accountDirtyFlags = dirtyFlags & 0x34L;
            if (accountDirtyFlags != 0) {
                ObservableBoolean viewModelAccountRemembered;
                if (viewModel != null) {
                    viewModelAccountRemembered = viewModel.getLoading();
                } else {
                    viewModelAccountRemembered = null;
                }
                updateRegistration(2, viewModelAccountRemembered);
                if (viewModelAccountRemembered != null) {
                    viewModelAccountRememberedGet = viewModelAccountRemembered.get();
                } else {
                    viewModelAccountRememberedGet = false;
                }
                if (accountDirtyFlags != 0) {
                    if (viewModelAccountRememberedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                titleTextVisibility = viewModelAccountRememberedGet ? View.VISIBLE : View.GONE;
                if (!viewModelAccountRememberedGet) {
                    usernameInputVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are not applied, because the block that uses them tests the same
                // 0x34 mask.
                titleTextVisibility = 0;
                usernameInputVisibility = 0;
                viewModelAccountRememberedGet = false;
            }
            // Mask 0x38: one string from getErrorMessage feeds three views.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelEmailText;
                if (viewModel != null) {
                    viewModelEmailText = viewModel.getErrorMessage();
                } else {
                    viewModelEmailText = null;
                }
                updateRegistration(3, viewModelEmailText);
                if (viewModelEmailText != null) {
                    viewModelEmailTextGet = viewModelEmailText.get();
                } else {
                    viewModelEmailTextGet = null;
                }
            } else {
                viewModelEmailTextGet = null;
            }
        } else {
            viewModelEmailTextGet = null;
            viewModelPasswordTextGet = null;
            usernameInputVisibility = 0;
            viewModelAccountRememberedGet = false;
            spinnerVisibility = 0;
            titleTextVisibility = 0;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // The same error-message string goes into usernameInput, titleText and emailInput.
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches,
            // which avoids re-firing that view's inverse watcher.
            TextViewBindingAdapter.setText(this.usernameInput, viewModelEmailTextGet);
            TextViewBindingAdapter.setText(this.titleText, viewModelEmailTextGet);
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.usernameInput.setVisibility(usernameInputVisibility);
            ViewAnimationHelper.animateVisibility(this.inputContainer, viewModelAccountRememberedGet);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full rebind (bit 0x20), not on every model change.
            // setTextWatcher replaces any watcher it attached earlier to the same view.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Tests the same 0x31 mask under which spinnerVisibility was computed, so only a
            // freshly read value is applied.
            this.spinner.setVisibility(spinnerVisibility);
        }
    }
}
