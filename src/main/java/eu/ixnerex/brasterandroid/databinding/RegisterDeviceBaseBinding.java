/*
 * Abstract binding base for the device registration form. Of the seven views its constructor
 * receives, it keeps four as public fields: the name and email inputs, the checkbox and the submit
 * button. It forwards the component, root and field count to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserraLightCheckBox;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class RegisterDeviceBaseBinding extends ViewDataBinding {

@NonNull
public final MontserratMaterialEditText nameInput;
@NonNull
public final MontserraLightCheckBox checkBox;
@NonNull
public final MontserratMaterialEditText emailInput;
@NonNull
public final MontserratRegularButton submitButton;

protected RegisterDeviceBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout RegisterDeviceForm, @NonNull MontserratMaterialEditText inputName
        , @NonNull MontserraLightCheckBox inputCheckBox, @NonNull MontserratMaterialEditText inputEmail
        , @NonNull MontserratRegularTextView RegisterDeviceHeader, @NonNull LinearLayout RegisterDeviceButtonsContainer
        , @NonNull MontserratRegularButton buttonSubmit
        ) {
        super(bindingComponent, root, localFieldCount);
        // Both inputs share a type, so only argument position keeps them apart: the second
        // argument becomes nameInput and the fourth becomes emailInput.
        this.nameInput = inputName;
        this.checkBox = inputCheckBox;
        this.emailInput = inputEmail;
        this.submitButton = buttonSubmit;
    }
}
