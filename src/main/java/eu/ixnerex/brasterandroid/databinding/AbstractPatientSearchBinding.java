/*
 * Base binding for the patient search screen. It holds references to the floating action buttons,
 * patient list, empty-list placeholder, progress circle, info panel views and continue button,
 * plus two nested bindings for included layouts. The constructor stores what it receives and
 * registers both nested bindings as contained in this one, so the parent binding drives them as
 * children. The button container, its shadow, the close-button container and the info panel text
 * layout are accepted but not kept.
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

import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class AbstractPatientSearchBinding extends ViewDataBinding {

    public final FloatingActionButton addMiniFab;
    public final FloatingActionButton moreFab;
    /**
     * navigationToolbar and navigationToolbarLayout both refer to the same included toolbar
     * binding, so code may use either name.
     */
    public final ToolbarBinding navigationToolbar;
    public final ToolbarBinding navigationToolbarLayout;
    public final LinearLayout patientSearchInfoPanelContainer;
    public final LinearLayout patientEmptyList;
    public final RecyclerView patientList;
    public final AppCompatImageButton patientSearchInfoPanelCloseButton;
    public final LinearLayout patientSearchInfoPanelTextContainer;
    public final CircleProgressView patientSearchProgress;
    public final FloatingActionButton searchMiniFab;
    public final FloatingActionButton searchFab;
    public final MontserratRegularButton searchPatientContinueButton;
    /**
     * Binding of the included search-patient layout, driven by this binding after registration in
     * the constructor.
     */
    public final PatientSearchBaseBinding searchPatientLayout;

    /**
     * int1 is the number of observed local fields handed to ViewDataBinding. The concrete subclass
     * passes 2, one for each nested binding it listens to.
     */
    protected AbstractPatientSearchBinding(Object component, View view, int int1,
                                           FloatingActionButton addMiniFab,
                                           LinearLayout buttonContainerLayout,
                                           View buttonContainerShadow,
                                           FloatingActionButton moreFab,
                                           ToolbarBinding navigationToolbar,
                                           FrameLayout closeButtonContainer,
                                           LinearLayout patientEmptyList,
                                           RecyclerView patientList,
                                           AppCompatImageButton patientSearchInfoPanelCloseButton,
                                           LinearLayout patientSearchInfoPanelTextContainer,
                                           LinearLayout patientSearchInfoPanelTextLayout,
                                           CircleProgressView patientSearchProgress,
                                           FloatingActionButton searchFab,
                                           FloatingActionButton searchMiniFab,
                                           MontserratRegularButton searchPatientContinueButton,
                                           PatientSearchBaseBinding searchPatientLayout) {
        super(component, view, int1);

        this.addMiniFab = addMiniFab;
        this.moreFab = moreFab;
        this.navigationToolbar = navigationToolbar;
        this.navigationToolbarLayout = navigationToolbar;
        this.patientSearchInfoPanelContainer = patientSearchInfoPanelTextContainer;
        // Marks this binding as the container of the toolbar binding, so rebind requests from the
        // toolbar travel up to this binding. The call reads the field, so it must come after the
        // assignment above it.
        setContainedBinding(this.navigationToolbar);
        this.patientEmptyList = patientEmptyList;
        this.patientList = patientList;
        this.patientSearchInfoPanelCloseButton = patientSearchInfoPanelCloseButton;
        this.patientSearchInfoPanelTextContainer = patientSearchInfoPanelTextContainer;
        this.patientSearchProgress = patientSearchProgress;
        this.searchMiniFab = searchMiniFab;
        this.searchFab = searchFab;
        this.searchPatientContinueButton = searchPatientContinueButton;
        this.searchPatientLayout = searchPatientLayout;
        // Does the same for the search layout binding, again only after its field has been
        // assigned.
        setContainedBinding(this.searchPatientLayout);
    }
}
