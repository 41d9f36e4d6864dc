/*
 * Holds the view references of an examination list layout, a second set of names for the same
 * views, and the ObservableStatus model. The constructor stores each passed view and registers the
 * toolbar and empty-state bindings as contained bindings. It then points the alias fields at
 * objects it has already stored. A subclass's setViewModel fills mViewModel, and getViewModel
 * returns whatever was last stored there.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

/**
 * Base binding for examination list screens, with included toolbar and empty-state bindings and an
 * ObservableStatus view model.
 */
public abstract class ExaminationListingBaseBinding extends ViewDataBinding {
protected ExaminationListingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
 , MontserratLightTextView headerText, AppCompatImageButton backButton, FrameLayout contentLayout, LinearLayout footerLayout, LinearLayout linearLayout, RecyclerView recyclerView, CircleProgressView refreshSpinner, FloatingActionButton registerButton, ToolbarBinding toolbar, PatientExaminationBinding emptyState) {
// Local field count comes from the subclass and covers the observed included bindings.
super(_bindingComponent, _root, _localFieldCount);
 this.headerText = headerText;
 this.backButton = backButton;
 this.contentLayout = linearLayout;
 this.footerLayout = footerLayout;
 this.recyclerView = recyclerView;
 this.progressView = refreshSpinner;
 this.addButton = registerButton;
  // The included bindings are assigned before setContainedBinding reads them; reversing the order
  // would register null.
  this.toolbar = toolbar;
  // Registering the included bindings ties their lifecycle and rebinding to this one.
  setContainedBinding(this.toolbar);
  this.emptyState = emptyState;
  setContainedBinding(this.emptyState);
 // From here on each field aliases an earlier one, so both names reach the same object. Renaming
 // or removing one name leaves the other working.
 this.examinationListingProgress = refreshSpinner;
 this.examinationListingEmptyList = headerText;
 this.examinationListingList = recyclerView;
 this.fab = registerButton;
 this.navigationToolbarLayout = toolbar;
 this.patientCard = emptyState;
}
/**
 * Holds the last view model passed to setViewModel; subclasses read it while binding.
 */
protected ObservableStatus mViewModel;
public final MontserratLightTextView headerText;
public final AppCompatImageButton backButton;
public final LinearLayout contentLayout;
public final LinearLayout footerLayout;
public final RecyclerView recyclerView;
public final CircleProgressView progressView;
public final FloatingActionButton addButton;
public final ToolbarBinding toolbar;
public final PatientExaminationBinding emptyState;
public final CircleProgressView examinationListingProgress;
public final MontserratLightTextView examinationListingEmptyList;
public final RecyclerView examinationListingList;
public final FloatingActionButton fab;
public final ToolbarBinding navigationToolbarLayout;
public final PatientExaminationBinding patientCard;
/**
 * Returns null until a subclass's setViewModel has stored a model.
 */
public ObservableStatus getViewModel() {
 return mViewModel;
}
/**
 * Subclasses store the model and request a rebind.
 */
public abstract void setViewModel(ObservableStatus viewModel);
}
