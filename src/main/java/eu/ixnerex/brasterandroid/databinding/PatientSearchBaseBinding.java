/*
 * Declares an abstract base for a patient search form binding, holding fifteen views as public
 * final fields that screen code reads directly. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding before storing the views it receives from a
 * subclass. The three date inputs each come with a paired click view and clear view.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class PatientSearchBaseBinding extends ViewDataBinding {
protected PatientSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
 , LinearLayout buttonContainer, MontserratRegularButton clearAllButton, MontserratMaterialEditText dateOfBirth, View dateOfBirthClearView, View dateOfBirthClickView, MontserratMaterialEditText deviceId, MontserratMaterialEditText externalPatientId, FrameLayout frameScroll, MontserratMaterialEditText lastExaminationFrom, View lastExaminationFromClearView, View lastExaminationFromClickView, MontserratMaterialEditText lastExaminationTo, View lastExaminationToClearView, View lastExaminationToClickView, MontserratMaterialEditText patientFeatures, ScrollView patientSearchScrollContent, MontserratRegularButton searchPatientButton, AppCompatImageButton searchPatientCloseArrow) {
super(_bindingComponent, _root, _localFieldCount);
 // Fields are assigned only after the super call, and each keeps exactly the reference it was
 // given.
 this.clearAllButton = clearAllButton;
 this.dateOfBirth = dateOfBirth;
 this.dateOfBirthClearView = dateOfBirthClearView;
 this.dateOfBirthClickView = dateOfBirthClickView;
 this.deviceId = deviceId;
 this.externalPatientId = externalPatientId;
 this.lastExaminationFrom = lastExaminationFrom;
 this.lastExaminationFromClearView = lastExaminationFromClearView;
 this.lastExaminationFromClickView = lastExaminationFromClickView;
 this.lastExaminationTo = lastExaminationTo;
 this.lastExaminationToClearView = lastExaminationToClearView;
 this.lastExaminationToClickView = lastExaminationToClickView;
 this.patientFeatures = patientFeatures;
 this.searchPatientButton = searchPatientButton;
 this.searchPatientCloseArrow = searchPatientCloseArrow;
}
public final MontserratRegularButton clearAllButton;
/**
 * dateOfBirth, lastExaminationFrom and lastExaminationTo each pair with a ClickView field and a
 * ClearView field of type View, so the three date inputs have the same shape.
 */
public final MontserratMaterialEditText dateOfBirth;
public final View dateOfBirthClearView;
public final View dateOfBirthClickView;
public final MontserratMaterialEditText deviceId;
public final MontserratMaterialEditText externalPatientId;
public final MontserratMaterialEditText lastExaminationFrom;
public final View lastExaminationFromClearView;
public final View lastExaminationFromClickView;
public final MontserratMaterialEditText lastExaminationTo;
public final View lastExaminationToClearView;
public final View lastExaminationToClickView;
public final MontserratMaterialEditText patientFeatures;
/**
 * searchPatientButton and clearAllButton share the MontserratRegularButton type. The close arrow
 * is the only image button field.
 */
public final MontserratRegularButton searchPatientButton;
public final AppCompatImageButton searchPatientCloseArrow;
}
