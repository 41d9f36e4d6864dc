/*
 * Concrete binding for the patient search screen. It includes the navigation toolbar and the
 * search-patient layout as nested bindings and maps further child views by id. The public
 * constructor runs mapBindings over 17 slots, and the private one casts them into the base
 * constructor, clears layout tags and invalidates. The dirty flags hold one bit per nested binding
 * plus a full-rebind bit. hasPendingBindings, invalidateAll and executeBindings each act on this
 * binding first and then on both nested bindings.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public class PatientSearchBinding2 extends AbstractPatientSearchBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 17 slots: 0 root, 1 a tagged container, 2 the shadow view, 3 and 4 the includes, 5 to 16
        // the id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit under root slot 0. The toolbar binding lands in slot 3 and the search
        // layout binding in slot 4.
        INCLUDES.setIncludes(0, new String[] {"navigation_toolbar", "screen_search_patient_layout"},
                new int[] {3, 4}, new int[] {R.layout.navigation_toolbar, R.layout.screen_search_patient_layout});
        VIEW_IDS = new SparseIntArray();
        // Slots 1, 3 and 4 have no id entry here: slot 1 is found by its tag, and slots 3 and 4
        // come from the include table.
        VIEW_IDS.put(R.id.button_container_shadow, 2);
        VIEW_IDS.put(R.id.patient_search_progress, 5);
        VIEW_IDS.put(R.id.patient_list, 6);
        VIEW_IDS.put(R.id.patient_empty_list, 7);
        VIEW_IDS.put(R.id.search_fab, 8);
        VIEW_IDS.put(R.id.add_mini_fab, 9);
        VIEW_IDS.put(R.id.search_mini_fab, 10);
        VIEW_IDS.put(R.id.more_fab, 11);
        VIEW_IDS.put(R.id.patient_search_info_panel_text_container, 12);
        VIEW_IDS.put(R.id.paitent_search_info_panel_close_button_container, 13);
        VIEW_IDS.put(R.id.patient_search_info_panel_close_button, 14);
        VIEW_IDS.put(R.id.button_container, 15);
        VIEW_IDS.put(R.id.search_patient_continue_button, 16);
    }

    // bit 0: search patient layout changed, bit 1: toolbar changed, bit 2: full rebind
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public PatientSearchBinding2(DataBindingComponent component, View view) {
        // 17 matches the slot layout described for the include table above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, INCLUDES, VIEW_IDS));
    }

    private PatientSearchBinding2(DataBindingComponent component, View view, Object[] objectArray) {
        // int1 is 2, one local field per nested binding, matching the two cases in onFieldChange.
        // Slot 1 is passed as the info panel text container, and slot 12 as the text layout.
        super(component, view, 2, (FloatingActionButton) objectArray[9], (LinearLayout) objectArray[15],
                (View) objectArray[2], (FloatingActionButton) objectArray[11], (ToolbarBinding) objectArray[3],
                (FrameLayout) objectArray[13], (LinearLayout) objectArray[7], (RecyclerView) objectArray[6],
                (AppCompatImageButton) objectArray[14], (LinearLayout) objectArray[1], (LinearLayout) objectArray[12],
                (CircleProgressView) objectArray[5], (FloatingActionButton) objectArray[8], (FloatingActionButton) objectArray[10],
                (MontserratRegularButton) objectArray[16], (PatientSearchBaseBinding) objectArray[4]);
        // Slot 0 is the root, which the base class does not keep, so it is stored here for
        // clearing its tag.
        rootLayout = (RelativeLayout) objectArray[0];
        rootLayout.setTag(null);
        // Slot 1 carried a layout tag like the root, so it is cleared as well.
        patientSearchInfoPanelTextContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Each nested binding's pending work counts as pending here, even when this binding's own
        // flags are zero.
        if (navigationToolbar.hasPendingBindings()) {
            return true;
        }
        if (searchPatientLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the full-rebind bit. It then invalidates both nested bindings so
            // they rebind as well.
            dirtyFlags = 4L;
        }
        navigationToolbar.invalidateAll();
        searchPatientLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the search layout binding and id 1 the toolbar. Any other id
                // returns false.
                return onSearchPatientLayoutChanged((PatientSearchBaseBinding) object, fieldId);
            case 1:
                return onNavigationToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onSearchPatientLayoutChanged(PatientSearchBaseBinding searchPatientLayout, int fieldId) {
        // Only field id 0, the all-properties id, marks bit 0 (value 1). Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNavigationToolbarChanged(ToolbarBinding navigationToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Toolbar changes go to bit 1 (value 2), so a search layout change plus a toolbar
                // change gives flags of 3.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared first. Then the toolbar runs its pending bindings, followed by the
        // search layout.
        ViewDataBinding.executeBindingsOn(this.navigationToolbar);
        ViewDataBinding.executeBindingsOn(this.searchPatientLayout);
    }
}
