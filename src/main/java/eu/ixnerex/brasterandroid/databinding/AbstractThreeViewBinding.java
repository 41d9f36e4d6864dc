/*
 * Base binding for a screen built from three included layouts (patient form, toolbar and success
 * screen), each carried as its own child binding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeViewBinding extends ViewDataBinding {
  public final CreatePatientFormBaseBinding createPatientLayout;

  public final ToolbarBinding navigationToolbar;

  public final SuccessScreenBinding2 successCreatePatientLayout;

  protected AbstractThreeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreatePatientFormBaseBinding createPatientLayout, ToolbarBinding navigationToolbar,
      SuccessScreenBinding2 successCreatePatientLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPatientLayout = createPatientLayout;
    // setContainedBinding makes this binding the child's container, so a rebind the child requests
    // is routed through this parent rather than scheduled on its own.
    setContainedBinding(this.createPatientLayout);
    this.navigationToolbar = navigationToolbar;
    setContainedBinding(this.navigationToolbar);
    this.successCreatePatientLayout = successCreatePatientLayout;
    setContainedBinding(this.successCreatePatientLayout);
  }
}
