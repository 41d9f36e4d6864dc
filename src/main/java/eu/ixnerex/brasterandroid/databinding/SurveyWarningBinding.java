/*
 * Binds the survey warning dialog layout, which has no variables and no observed fields.
 * mapBindings fills thirteen slots: the root ConstraintLayout in slot 0 and twelve id-listed views
 * in slots 1 to 12. Those views are four guidelines, the dialog window, an image, a scroll view,
 * two texts, a button container and the OK button. The private constructor passes them to
 * SettingsBindingBase, and one dirty bit marks a pending full rebind.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public class SurveyWarningBinding extends SettingsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // These slot numbers are the indexes the constructor casts from, so changing one requires
        // changing the matching cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_start_guideline, 1);
        viewsWithIds.put(R.id.dialog_end_guideline, 2);
        viewsWithIds.put(R.id.dialog_top_guideline, 3);
        viewsWithIds.put(R.id.dialog_bottom_guideline, 4);
        viewsWithIds.put(R.id.survey_screen_warning, 5);
        viewsWithIds.put(R.id.ixnerex_dialog_inner_window, 6);
        viewsWithIds.put(R.id.survey_warning_image, 7);
        viewsWithIds.put(R.id.dialog_scrollview, 8);
        viewsWithIds.put(R.id.survey_warning_title, 9);
        viewsWithIds.put(R.id.survey_warning_paragraph, 10);
        viewsWithIds.put(R.id.survey_warning_button_container, 11);
        viewsWithIds.put(R.id.survey_warning_ok_button, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public SurveyWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 for the root plus the twelve listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the full rebind that requestRebind then schedules; executeBindings
            // only resets the flag to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SurveyWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        // Arguments go in SettingsBindingBase's parameter order, not slot order (6, 4, 2, 8, 1, 3
        // and so on). The four guidelines share a type, so a mix-up among slots 1 to 4 would not
        // fail any cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindingData[6]
            , (Guideline) bindingData[4]
            , (Guideline) bindingData[2]
            , (ScrollView) bindingData[8]
            , (Guideline) bindingData[1]
            , (Guideline) bindingData[3]
            , (RelativeLayout) bindingData[5]
            , (FrameLayout) bindingData[11]
            , (ImageView) bindingData[7]
            , (MontserratRegularButton) bindingData[12]
            , (MontserratLightTextView) bindingData[10]
            , (MontserratLightTextView) bindingData[9]
            );
        this.rootLayout = (ConstraintLayout) bindingData[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
