/*
 * Binds a screen whose root includes a toolbar layout and whose container includes three further
 * layouts, and forwards the binding cycle to each included binding. INCLUDES tells mapBindings
 * which layouts are included where, so the six-slot array holds the root, the container and four
 * child bindings. The base class, built from those slots, supplies the fields used here. A change
 * reported by a child sets one dirty bit, and executeBindings clears all bits before running the
 * children's pending bindings.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ExaminationSendingScreenBinding extends MainLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // setIncludes index 0 is the root, which includes the toolbar layout as slot 2. Index 1 is the
    // container at slot 1, which includes three layouts as slots 3, 4 and 5. The 6 here and the 6
    // in mapBindings both equal the slot count.
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0, new String[] {"navigation_toolbar"}, new int[] {2}, new int[] {R.layout.navigation_toolbar});
    INCLUDES.setIncludes(1, new String[] {"screen_confirmation_examination_send", "screen_examination_sending", "screen_sending_success"}, new int[] {3, 4, 5}, new int[] {R.layout.screen_confirmation_examination_send, R.layout.screen_examination_sending, R.layout.screen_sending_success});
    VIEW_IDS = null;
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ExaminationSendingScreenBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, VIEW_IDS));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 each route to a handler for one child binding type; any other id is
    // ignored.
    switch (localFieldId) {
      case 0:
        return onChangeExaminationSendingBinding((SendingProgressBindingBase) object, fieldId);
      case 1:
        return onChangeNavigationToolbarBinding((ToolbarBinding) object, fieldId);
      case 2:
        return onChangeConfirmationBinding((ExaminationConfirmationBaseBinding) object, fieldId);
      case 3:
        return onChangeSendingSuccessBinding((SuccessScreenBinding) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Own flags are cleared first, then each child runs its own pending bindings in this order.
    ViewDataBinding.executeBindingsOn(navigationToolbarLayout);
    ViewDataBinding.executeBindingsOn(progressView);
    ViewDataBinding.executeBindingsOn(screenExaminationSending);
    ViewDataBinding.executeBindingsOn(successContainer);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checks its own flags first, then each child in turn, and returns at the first one that has
    // work.
    if (navigationToolbarLayout.hasPendingBindings()) {
      return true;
    }
    if (progressView.hasPendingBindings()) {
      return true;
    }
    if (screenExaminationSending.hasPendingBindings()) {
      return true;
    }
    if (successContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is bit 0x10, above the four per-child bits 0x1 to 0x8, so a full invalidation stays
      // separate from child changes. Each child is invalidated before the single requestRebind.
      dirtyFlags = 16;
    }
    navigationToolbarLayout.invalidateAll();
    progressView.invalidateAll();
    screenExaminationSending.invalidateAll();
    successContainer.invalidateAll();
    requestRebind();
  }

  private ExaminationSendingScreenBinding(@Nullable DataBindingComponent component, @NonNull View root,
      Object[] bindings) {
    // The local field count of 4 matches the four cases in onFieldChange.
    super(component, root, 4
        , (eu.ixnerex.brasterandroid.databinding.ToolbarBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBaseBinding) bindings[3]
        , (eu.ixnerex.brasterandroid.databinding.SendingProgressBindingBase) bindings[4]
        , (eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeExaminationSendingBinding(eu.ixnerex.brasterandroid.databinding.SendingProgressBindingBase ExaminationSendingBinding, int fieldId) {
    // Only fieldId 0 sets this child's bit 0x1. After invalidateAll the flags read 0x10, and a
    // change here raises them to 0x11 until executeBindings resets them to 0.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNavigationToolbarBinding(eu.ixnerex.brasterandroid.databinding.ToolbarBinding NavigationToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConfirmationBinding(eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBaseBinding ConfirmationBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSendingSuccessBinding(eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding SendingSuccessBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }
}
