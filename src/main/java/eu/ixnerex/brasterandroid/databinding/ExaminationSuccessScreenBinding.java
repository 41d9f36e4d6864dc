/*
 * Binds the success screen layout, whose root includes the toolbar layout. mapBindings fills a
 * twelve-slot array: the root at 0, the toolbar binding at 1 from INCLUDES, and ten views at 2 to
 * 11 from VIEW_IDS. The toolbar is the one observed local field. Executing, checking and
 * invalidating are each passed on to it after this binding's own flag is handled.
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

public class ExaminationSuccessScreenBinding extends ExaminationSuccessScreenBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // 12 is the slot count, the same as in mapBindings. setIncludes index 0 means the toolbar is
    // included directly under the root.
    INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    INCLUDES.setIncludes(0, new String[] {"navigation_toolbar"}, new int[] {1}, new int[] {R.layout.navigation_toolbar});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.success_screen_container, 2);
    VIEW_IDS.put(R.id.success_marker, 3);
    VIEW_IDS.put(R.id.examination_success_scroll_view, 4);
    VIEW_IDS.put(R.id.success_header, 5);
    VIEW_IDS.put(R.id.info_text, 6);
    VIEW_IDS.put(R.id.buttons_container, 7);
    VIEW_IDS.put(R.id.progress, 8);
    VIEW_IDS.put(R.id.internet_checking_label, 9);
    VIEW_IDS.put(R.id.send_button, 10);
    VIEW_IDS.put(R.id.send_later_button, 11);
  }

  /**
   * Bit 0x1 marks a toolbar change and 0x2 marks a full invalidation. The starting -1 sets both
   * bits until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ExaminationSuccessScreenBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDES, VIEW_IDS));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeNavigationToolbarBinding((ToolbarBinding) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(navigationToolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // If its own flag is clear, pending work in the toolbar still counts as pending here.
    if (navigationToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    navigationToolbar.invalidateAll();
    requestRebind();
  }

  private ExaminationSuccessScreenBinding(@Nullable DataBindingComponent component, @NonNull View root,
      Object[] bindings) {
    // The local field count of 1 is the toolbar, the only case in onFieldChange.
    super(component, root, 1
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ScrollView) bindings[4]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[6]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[9]
        , (eu.ixnerex.brasterandroid.databinding.ToolbarBinding) bindings[1]
        , (at.grabner.circleprogress.CircleProgressView) bindings[8]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[10]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[11]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeNavigationToolbarBinding(eu.ixnerex.brasterandroid.databinding.ToolbarBinding NavigationToolbarBinding,
      int fieldId) {
    // Any fieldId other than 0 is ignored. For 0 the bit is ORed in, so a pending full
    // invalidation (0x2) is kept and the flags become 0x3.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
}
