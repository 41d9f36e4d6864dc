/*
 * Base binding for a patient list row. It exposes the row's root constraint layout, inner item
 * layout, arrow image and text views as public final fields, each set once by the constructor. The
 * subclass supplies every view from the array built by ViewDataBinding.mapBindings. This class
 * only holds the references and writes no content into the views.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class AbstractPatientItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * The same object as rootLayout, under a second name for code that handles the row in its
     * collapsed form.
     */
    public final ConstraintLayout collapsedItem;
    public final LinearLayout patientItemLayout;
    public final AppCompatImageView arrowImage;
    public final MontserratLightTextView idText;
    public final MontserratLightTextView dateOfBirthText;
    public final MontserratRegularTextView featuresText;
    public final MontserratLightTextView lastExaminationText;

    /**
     * patientItemImage is accepted but not stored, so the row's image is reachable only through
     * the view tree. int1 goes unchanged to ViewDataBinding.
     */
    protected AbstractPatientItemBinding(Object component, View view, int int1,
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
        this.collapsedItem = rootLayout;
        this.patientItemLayout = patientItemLayout;
        this.arrowImage = arrowImage;
        this.idText = idText;
        this.dateOfBirthText = dateOfBirthText;
        this.featuresText = featuresText;
        this.lastExaminationText = lastExaminationText;
    }
}
