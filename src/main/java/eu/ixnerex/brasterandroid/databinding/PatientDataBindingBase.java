/*
 * Base class for the patient data binding. The constructor accepts the back button, button
 * container, confirmation button and personal data text, but keeps only the confirmation button as
 * a public field. It forwards the component, root and field count to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PatientDataBindingBase extends ViewDataBinding{
    /**
     * Assigned once from slot 3 of PatientDataBinding's bindings array.
     */
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton confirmationButton;

    protected PatientDataBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton backButton
                                    , final android.widget.LinearLayout buttonContainer
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton confirmationButton
                                    , final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView patientPersonalDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmationButton = confirmationButton;
    }

}
