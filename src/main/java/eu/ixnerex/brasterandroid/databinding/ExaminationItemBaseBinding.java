/*
 * Declares an abstract binding base for an examination list item that exposes six of its views as
 * public final fields, so code holding the binding can reach them without a lookup. A subclass
 * passes in the cast views. The constructor first hands the binding component, root view and local
 * field count to ViewDataBinding, then stores the references.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class ExaminationItemBaseBinding extends ViewDataBinding {
protected ExaminationItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
 , MontserratRegularButton examinationItemActionButton, MontserratLightTextView examinationItemAdditionalData, MontserratLightTextView examinationItemDate, AppCompatImageView icon, MontserratRegularTextView status, Guideline itemGuidelineEnd, Guideline itemGuidelineStart, AppCompatImageView testExaminationIcon, View testExaminationIconHelper, Barrier textBarrier) {
super(_bindingComponent, _root, _localFieldCount);
 this.examinationItemActionButton = examinationItemActionButton;
 this.examinationItemAdditionalData = examinationItemAdditionalData;
 this.examinationItemDate = examinationItemDate;
 this.icon = icon;
 this.status = status;
 this.testExaminationIcon = testExaminationIcon;
}
/**
 * Each field is set once in the constructor and never reassigned, so callers see exactly the
 * reference the subclass passed.
 */
public final MontserratRegularButton examinationItemActionButton;
public final MontserratLightTextView examinationItemAdditionalData;
public final MontserratLightTextView examinationItemDate;
public final AppCompatImageView icon;
public final MontserratRegularTextView status;
public final AppCompatImageView testExaminationIcon;
}
