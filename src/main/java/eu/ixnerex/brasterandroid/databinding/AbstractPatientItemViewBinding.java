/*
 * Base binding for a patient row layout. It exposes the root constraint layout, inner item layout,
 * arrow image and text views as public final fields, all set once by the constructor. The concrete
 * subclass picks each view out of the array produced by ViewDataBinding.mapBindings. This class
 * stores the references only and sets no text or images itself.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class AbstractPatientItemViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * The same object as rootLayout, exposed under a second name for code that treats the row as
     * its expanded form.
     */
    public final ConstraintLayout expandedItem;
    public final LinearLayout patientItemLayout;
    public final AppCompatImageView arrowImage;
    public final MontserratLightTextView idText;
    public final MontserratLightTextView dateOfBirthText;
    public final MontserratRegularTextView featuresText;
    public final MontserratLightTextView lastExaminationText;

    /**
     * patientItemImage is taken but not kept, so the image can only be found through the view
     * hierarchy. int1 is forwarded to ViewDataBinding as is.
     */
    protected AbstractPatientItemViewBinding(Object component, View view, int int1,
                                            ConstraintLayout rootLayout,
                                            LinearLayout patientItemLayout,
                                            AppCompatImageView arrowImage,
                                            MontserratLightTextView idText,
                                            MontserratLightTextView dateOfBirthText,
                                            MontserratRegularTextView featuresText,
                                            AppCompatImageView patientItemImage,
                                            MontserratLightTextView lastExaminationText) {
        super(component, view, int1);

        this.rootLayout = rootLayout;
        this.expandedItem = rootLayout;
        this.patientItemLayout = patientItemLayout;
        this.arrowImage = arrowImage;
        this.idText = idText;
        this.dateOfBirthText = dateOfBirthText;
        this.featuresText = featuresText;
        this.lastExaminationText = lastExaminationText;
    }
}
