/*
 * Turns a root view and its layout resource id into the matching typed ViewDataBinding object for
 * 57 layouts. A static SparseIntArray first maps each R.layout id to a local index from 1 to 57.
 * getDataBinder looks the id up, requires the root view to carry a tag, and then switches on the
 * index. It builds that layout's binding class only if the tag is the exact string expected for
 * that layout. Unknown layout ids give null rather than an error, and collectDependencies returns
 * one further mapper from the data binding library for it to consult as well. The table is filled
 * once in a static initializer and only read afterwards, so the constants, the puts and the switch
 * cases must be kept in step by hand.
 */
package eu.ixnerex.brasterandroid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.databinding.BmiNumberPickerBinding;
import eu.ixnerex.brasterandroid.databinding.BmiTotalPickerBinding;
import eu.ixnerex.brasterandroid.databinding.ItemDeviceBinding;
import eu.ixnerex.brasterandroid.databinding.ChooseConnectionBindingImpl;
import eu.ixnerex.brasterandroid.databinding.ConnectionStatusBindingImpl;
import eu.ixnerex.brasterandroid.databinding.ConnectionSuccessBinding;
import eu.ixnerex.brasterandroid.databinding.ConnectionSuccessBindingImpl;
import eu.ixnerex.brasterandroid.databinding.ConnectionTutorialBinding;
import eu.ixnerex.brasterandroid.databinding.ContraindicationBinding;
import eu.ixnerex.brasterandroid.databinding.CreatePatientBinding;
import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBinding;
import eu.ixnerex.brasterandroid.databinding.DashboardBinding;
import eu.ixnerex.brasterandroid.databinding.DashboardBindingImpl;
import eu.ixnerex.brasterandroid.databinding.DataEntryBinding;
import eu.ixnerex.brasterandroid.databinding.DatePickerBinding;
import eu.ixnerex.brasterandroid.databinding.DeviceConnectionBinding;
import eu.ixnerex.brasterandroid.databinding.DeviceListBindingImpl;
import eu.ixnerex.brasterandroid.databinding.DeviceManagementBinding;
import eu.ixnerex.brasterandroid.databinding.DeviceRegisterBinding;
import eu.ixnerex.brasterandroid.databinding.DialogBinding;
import eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBinding;
import eu.ixnerex.brasterandroid.databinding.ExaminationItemBinding;
import eu.ixnerex.brasterandroid.databinding.ExaminationListingBindingImpl;
import eu.ixnerex.brasterandroid.databinding.ExaminationSendingScreenBinding;
import eu.ixnerex.brasterandroid.databinding.ExaminationSuccessScreenBinding;
import eu.ixnerex.brasterandroid.databinding.ExaminationTutorialBinding;
import eu.ixnerex.brasterandroid.databinding.ExaminationVideoBinding;
import eu.ixnerex.brasterandroid.databinding.FeatureItemBindingImpl;
import eu.ixnerex.brasterandroid.databinding.HeaderContentScreenBinding;
import eu.ixnerex.brasterandroid.databinding.ItemLoadingBinding;
import eu.ixnerex.brasterandroid.databinding.LanguageQuestionBinding;
import eu.ixnerex.brasterandroid.databinding.LauncherImageBinding;
import eu.ixnerex.brasterandroid.databinding.LoginBinding;
import eu.ixnerex.brasterandroid.databinding.PatientDataBinding;
import eu.ixnerex.brasterandroid.databinding.PatientItemBinding;
import eu.ixnerex.brasterandroid.databinding.PatientItemBindingImpl;
import eu.ixnerex.brasterandroid.databinding.PatientItemViewBinding;
import eu.ixnerex.brasterandroid.databinding.PatientSearchBinding;
import eu.ixnerex.brasterandroid.databinding.PatientSearchBinding2;
import eu.ixnerex.brasterandroid.databinding.PreparationBindingImpl;
import eu.ixnerex.brasterandroid.databinding.ProfileImageBinding;
import eu.ixnerex.brasterandroid.databinding.QuestionBinding;
import eu.ixnerex.brasterandroid.databinding.QuestionBinding2;
import eu.ixnerex.brasterandroid.databinding.RodoBinding;
import eu.ixnerex.brasterandroid.databinding.ScreenHeaderBinding;
import eu.ixnerex.brasterandroid.databinding.SelectMatrixTutorialBinding;
import eu.ixnerex.brasterandroid.databinding.SendingProgressBinding;
import eu.ixnerex.brasterandroid.databinding.SurveyCalendarBinding;
import eu.ixnerex.brasterandroid.databinding.SurveyContentBindingImpl;
import eu.ixnerex.brasterandroid.databinding.SurveyWarningBinding;
import eu.ixnerex.brasterandroid.databinding.SuccessScreenBindingImpl;
import eu.ixnerex.brasterandroid.databinding.SuccessScreenBindingImpl2;
import eu.ixnerex.brasterandroid.databinding.TextImageBinding;
import eu.ixnerex.brasterandroid.databinding.TitleExplanationBinding;
import eu.ixnerex.brasterandroid.databinding.ToolbarBindingImpl;
import eu.ixnerex.brasterandroid.databinding.UnitItemBinding;
import eu.ixnerex.brasterandroid.databinding.AcclimatizationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no instance state apart from reading the static table, so every instance answers
 * the same way. Callers reach it only through the three overridden hooks below.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * The local indexes run from 1 to 57 with no gaps and no repeats. Zero is never used because
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as "not
     * one of these layouts". A repeated value would also be rejected by the compiler as a
     * duplicate case label in the switch below.
     */
    private static final int LAYOUT_ACTIVITYCREATEPATIENT = 1;

    private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

    private static final int LAYOUT_ACTIVITYDEVICECONNECTION = 3;

    private static final int LAYOUT_ACTIVITYDEVICEMANAGEMENT = 4;

    private static final int LAYOUT_ACTIVITYEXAMINATION = 5;

    private static final int LAYOUT_ACTIVITYEXAMINATIONLISTING = 6;

    private static final int LAYOUT_ACTIVITYEXAMINATIONPREPARATION = 7;

    private static final int LAYOUT_ACTIVITYEXAMINATIONSENDING = 8;

    private static final int LAYOUT_ACTIVITYEXAMINATIONSUCCESS = 9;

    private static final int LAYOUT_ACTIVITYEXAMINATIONTUTORIAL = 10;

    private static final int LAYOUT_ACTIVITYPATIENTSEARCH = 11;

    private static final int LAYOUT_DEVICEMANAGEMENTSELECTDEVICELAYOUT = 12;

    private static final int LAYOUT_FRAGMENTDASHBOARD = 13;

    private static final int LAYOUT_FRAGMENTLOGIN = 14;

    private static final int LAYOUT_GLOBALCONNECTBYUSBCIRCLEBUTTONLAYOUT = 15;

    private static final int LAYOUT_GLOBALCONNECTBYWIFICIRCLEBUTTONLAYOUT = 16;

    private static final int LAYOUT_GLOBALEXAMINATIONSTARTCIRCLEBUTTONLAYOUT = 17;

    private static final int LAYOUT_ITEMDEVICE = 18;

    private static final int LAYOUT_ITEMEXAMINATION = 19;

    private static final int LAYOUT_ITEMFEATURE = 20;

    private static final int LAYOUT_ITEMHEADER = 21;

    private static final int LAYOUT_ITEMLOADING = 22;

    private static final int LAYOUT_ITEMPATIENTCOLLAPSED = 23;

    private static final int LAYOUT_ITEMPATIENTEXPANDED = 24;

    private static final int LAYOUT_NAVIGATIONTOOLBAR = 25;

    private static final int LAYOUT_PATIENTCARD = 26;

    private static final int LAYOUT_PREPARATIONCONTRAINDICATION = 27;

    private static final int LAYOUT_PREPARATIONPATIENTPERSONALDATA = 28;

    private static final int LAYOUT_PREPARATIONRODO = 29;

    private static final int LAYOUT_SCREENACCLIMATIZATIONCOUNTDOWN = 30;

    private static final int LAYOUT_SCREENBMIHEIGHTQUESTION = 31;

    private static final int LAYOUT_SCREENBMIWEIGHTQUESTION = 32;

    private static final int LAYOUT_SCREENCHOOSECONNECTIONTYPELAYOUT = 33;

    private static final int LAYOUT_SCREENCONFIRMATIONEXAMINATIONSEND = 34;

    private static final int LAYOUT_SCREENCREATEPATIENTLAYOUT = 35;

    private static final int LAYOUT_SCREENDATAQUESTION = 36;

    private static final int LAYOUT_SCREENDATEPICKERQUESTION = 37;

    private static final int LAYOUT_SCREENDEVICECONNECTIONLAYOUT = 38;

    private static final int LAYOUT_SCREENDEVICECONNECTIONSUCCESS = 39;

    private static final int LAYOUT_SCREENEXAMINATIONCHECKFAIL = 40;

    private static final int LAYOUT_SCREENEXAMINATIONSENDING = 41;

    private static final int LAYOUT_SCREENLANGUAGEPICKERQUESTION = 42;

    private static final int LAYOUT_SCREENNUMBERPICKERQUESTION = 43;

    private static final int LAYOUT_SCREENREGISTERDEVICELAYOUT = 44;

    private static final int LAYOUT_SCREENSEARCHPATIENTLAYOUT = 45;

    private static final int LAYOUT_SCREENSELECTMATRIXCHANGE = 46;

    private static final int LAYOUT_SCREENSELECTMATRIXCHANGEBEFORESUMMARY = 47;

    private static final int LAYOUT_SCREENSELECTMATRIXDIRTLEVELSUMMARY = 48;

    private static final int LAYOUT_SCREENSELECTMATRIXSUCCESS = 49;

    private static final int LAYOUT_SCREENSELECTMATRIXTUTORIAL = 50;

    private static final int LAYOUT_SCREENSENDINGSUCCESS = 51;

    private static final int LAYOUT_SCREENSUCCESSCREATEPATIENTLAYOUT = 52;

    private static final int LAYOUT_SCREENSURVEYCALENDAR = 53;

    private static final int LAYOUT_SCREENSURVEYQUESTION = 54;

    private static final int LAYOUT_SCREENSURVEYWARNING = 55;

    private static final int LAYOUT_SCREENUSBTUTORIALLAYOUT = 56;

    /**
     * This is the highest index, so 57 is also the entry count, and the table's initial capacity
     * of 57 matches it. A new layout would take index 58 together with one new put and one new
     * case.
     */
    private static final int LAYOUT_UNITITEM = 57;

    // Maps layout resource ids to the local layout indexes above.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

    static {
        // The static block runs once when the class is initialised, before any getDataBinder call
        // can read the table. Keys are the int R.layout resource ids and values are the local
        // indexes. If two puts ever used the same key, the later one would win and the earlier
        // layout could no longer be resolved.
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_create_patient, LAYOUT_ACTIVITYCREATEPATIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_device_connection, LAYOUT_ACTIVITYDEVICECONNECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_device_management, LAYOUT_ACTIVITYDEVICEMANAGEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_examination, LAYOUT_ACTIVITYEXAMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_examination_listing, LAYOUT_ACTIVITYEXAMINATIONLISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_examination_preparation, LAYOUT_ACTIVITYEXAMINATIONPREPARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_examination_sending, LAYOUT_ACTIVITYEXAMINATIONSENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_examination_success, LAYOUT_ACTIVITYEXAMINATIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_examination_tutorial, LAYOUT_ACTIVITYEXAMINATIONTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.activity_patient_search, LAYOUT_ACTIVITYPATIENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.device_management_select_device_layout, LAYOUT_DEVICEMANAGEMENTSELECTDEVICELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.global_connect_by_usb_circle_button_layout, LAYOUT_GLOBALCONNECTBYUSBCIRCLEBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.global_connect_by_wifi_circle_button_layout, LAYOUT_GLOBALCONNECTBYWIFICIRCLEBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.global_examination_start_circle_button_layout, LAYOUT_GLOBALEXAMINATIONSTARTCIRCLEBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.item_device, LAYOUT_ITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.item_examination, LAYOUT_ITEMEXAMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.item_feature, LAYOUT_ITEMFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.item_header, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.item_loading, LAYOUT_ITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.item_patient_collapsed, LAYOUT_ITEMPATIENTCOLLAPSED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.item_patient_expanded, LAYOUT_ITEMPATIENTEXPANDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.navigation_toolbar, LAYOUT_NAVIGATIONTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.patient_card, LAYOUT_PATIENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.preparation_contraindication, LAYOUT_PREPARATIONCONTRAINDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.preparation_patient_personal_data, LAYOUT_PREPARATIONPATIENTPERSONALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.preparation_rodo, LAYOUT_PREPARATIONRODO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_acclimatization_countdown, LAYOUT_SCREENACCLIMATIZATIONCOUNTDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_bmi_height_question, LAYOUT_SCREENBMIHEIGHTQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_bmi_weight_question, LAYOUT_SCREENBMIWEIGHTQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_choose_connection_type_layout, LAYOUT_SCREENCHOOSECONNECTIONTYPELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_confirmation_examination_send, LAYOUT_SCREENCONFIRMATIONEXAMINATIONSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_create_patient_layout, LAYOUT_SCREENCREATEPATIENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_data_question, LAYOUT_SCREENDATAQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_date_picker_question, LAYOUT_SCREENDATEPICKERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_device_connection_layout, LAYOUT_SCREENDEVICECONNECTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_device_connection_success, LAYOUT_SCREENDEVICECONNECTIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_examination_check_fail, LAYOUT_SCREENEXAMINATIONCHECKFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_examination_sending, LAYOUT_SCREENEXAMINATIONSENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_language_picker_question, LAYOUT_SCREENLANGUAGEPICKERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_number_picker_question, LAYOUT_SCREENNUMBERPICKERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_register_device_layout, LAYOUT_SCREENREGISTERDEVICELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_search_patient_layout, LAYOUT_SCREENSEARCHPATIENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_select_matrix_change, LAYOUT_SCREENSELECTMATRIXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_select_matrix_change_before_summary, LAYOUT_SCREENSELECTMATRIXCHANGEBEFORESUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_select_matrix_dirt_level_summary, LAYOUT_SCREENSELECTMATRIXDIRTLEVELSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_select_matrix_success, LAYOUT_SCREENSELECTMATRIXSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_select_matrix_tutorial, LAYOUT_SCREENSELECTMATRIXTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_sending_success, LAYOUT_SCREENSENDINGSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_success_create_patient_layout, LAYOUT_SCREENSUCCESSCREATEPATIENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_survey_calendar, LAYOUT_SCREENSURVEYCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_survey_question, LAYOUT_SCREENSURVEYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_survey_warning, LAYOUT_SCREENSURVEYWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.screen_usb_tutorial_layout, LAYOUT_SCREENUSBTUTORIALLAYOUT);
        // Each of the 57 constants gets exactly one put here. A constant with no put could never
        // reach its case, because its index would never come out of the lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(eu.ixnerex.brasterandroid.R.layout.unit_item, LAYOUT_UNITITEM);
    }

    /**
     * Resolves one root view. For example, layoutId R.layout.item_device yields index 18; the
     * view's tag must then equal "layout/item_device_0", and the result is a new ItemDeviceBinding
     * built on that component and view. The component argument is handed to the binding
     * constructor unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get without a default returns 0 for any id that was never put into the
        // table. That is how a layout outside the 57 registered above is told apart from a known
        // one.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive index enters the tag check and the switch. An unknown id skips every
        // check, so even an untagged view gives null at the bottom rather than an exception.
        if(localizedLayoutId > 0) {
            // The tag is the only evidence checked that the view belongs to the layout named by
            // layoutId. A null view with a known layout fails here with a NullPointerException
            // from getTag; with an unknown layout the view is never touched.
            final Object tag = view.getTag();
            // A known layout with an untagged root fails hard with a RuntimeException before the
            // switch. As a result, no binding is ever built on a view without a tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 57 has a case, and each case ends in either a return or a
            // throw. No case falls through into the next, and no default is needed. The index
            // produced by the lookup always matches one of these cases.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCREATEPATIENT: {
                    // The literal is the receiver of equals, so the comparison never dereferences
                    // the tag. A tag that is not a String compares false and falls to the throw
                    // below. So does a String meant for another layout, such as
                    // "layout/item_device_0" arriving with activity_create_patient's id.
                    if ("layout/activity_create_patient_0".equals(tag)) {
                        return new CreatePatientBinding(component, view);
                    }
                    // The message names the expected layout and appends the tag through string
                    // concatenation, which calls its toString. A mismatched tag therefore shows up
                    // as its own text in the exception.
                    throw new IllegalArgumentException("The tag for activity_create_patient is invalid. Received: " + tag);
                }
                // activity_dashboard builds DashboardBinding, while fragment_dashboard further
                // down builds DashboardBindingImpl. These are separate classes, and the tag test
                // only confirms the layout, not the class, so swapping them would not be caught by
                // that check.
                case  LAYOUT_ACTIVITYDASHBOARD: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new DashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICECONNECTION: {
                    if ("layout/activity_device_connection_0".equals(tag)) {
                        return new DeviceConnectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_connection is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICEMANAGEMENT: {
                    if ("layout/activity_device_management_0".equals(tag)) {
                        return new DeviceManagementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_management is invalid. Received: " + tag);
                }
                // activity_examination is bound with ExaminationVideoBinding. A binding's class
                // name here need not follow its layout name, and this switch is the only place in
                // the document that pairs them.
                case  LAYOUT_ACTIVITYEXAMINATION: {
                    if ("layout/activity_examination_0".equals(tag)) {
                        return new ExaminationVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_examination is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXAMINATIONLISTING: {
                    if ("layout/activity_examination_listing_0".equals(tag)) {
                        return new ExaminationListingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_examination_listing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXAMINATIONPREPARATION: {
                    if ("layout/activity_examination_preparation_0".equals(tag)) {
                        return new PreparationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_examination_preparation is invalid. Received: " + tag);
                }
                // activity_examination_sending builds ExaminationSendingScreenBinding, while
                // screen_examination_sending further down builds SendingProgressBinding. Despite
                // their similar names, the two sending layouts use different classes.
                case  LAYOUT_ACTIVITYEXAMINATIONSENDING: {
                    if ("layout/activity_examination_sending_0".equals(tag)) {
                        return new ExaminationSendingScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_examination_sending is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXAMINATIONSUCCESS: {
                    if ("layout/activity_examination_success_0".equals(tag)) {
                        return new ExaminationSuccessScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_examination_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXAMINATIONTUTORIAL: {
                    if ("layout/activity_examination_tutorial_0".equals(tag)) {
                        return new ExaminationTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_examination_tutorial is invalid. Received: " + tag);
                }
                // activity_patient_search builds PatientSearchBinding2, while
                // screen_search_patient_layout later builds PatientSearchBinding. The numeric
                // suffix is part of the class name as it stands, and the two are not
                // interchangeable.
                case  LAYOUT_ACTIVITYPATIENTSEARCH: {
                    if ("layout/activity_patient_search_0".equals(tag)) {
                        return new PatientSearchBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_patient_search is invalid. Received: " + tag);
                }
                // device_management_select_device_layout builds DeviceListBindingImpl. When
                // editing this layout, follow this pairing rather than a class name derived from
                // the layout name.
                case  LAYOUT_DEVICEMANAGEMENTSELECTDEVICELAYOUT: {
                    if ("layout/device_management_select_device_layout_0".equals(tag)) {
                        return new DeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_management_select_device_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDASHBOARD: {
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        return new DashboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                // The three global circle button layouts map, in order, to ProfileImageBinding
                // (usb), LauncherImageBinding (wifi) and TextImageBinding (examination start). A
                // change to any of those layouts concerns the class named in its own case.
                case  LAYOUT_GLOBALCONNECTBYUSBCIRCLEBUTTONLAYOUT: {
                    if ("layout/global_connect_by_usb_circle_button_layout_0".equals(tag)) {
                        return new ProfileImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for global_connect_by_usb_circle_button_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_GLOBALCONNECTBYWIFICIRCLEBUTTONLAYOUT: {
                    if ("layout/global_connect_by_wifi_circle_button_layout_0".equals(tag)) {
                        return new LauncherImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for global_connect_by_wifi_circle_button_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_GLOBALEXAMINATIONSTARTCIRCLEBUTTONLAYOUT: {
                    if ("layout/global_examination_start_circle_button_layout_0".equals(tag)) {
                        return new TextImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for global_examination_start_circle_button_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDEVICE: {
                    if ("layout/item_device_0".equals(tag)) {
                        return new ItemDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXAMINATION: {
                    if ("layout/item_examination_0".equals(tag)) {
                        return new ExaminationItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_examination is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFEATURE: {
                    if ("layout/item_feature_0".equals(tag)) {
                        return new FeatureItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADER: {
                    if ("layout/item_header_0".equals(tag)) {
                        return new ScreenHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOADING: {
                    if ("layout/item_loading_0".equals(tag)) {
                        return new ItemLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
                }
                // The patient layouts split three ways: item_patient_collapsed gives
                // PatientItemBinding, item_patient_expanded gives PatientItemViewBinding, and
                // patient_card gives PatientItemBindingImpl. Each tag is checked on its own, so a
                // view from one of them fails the other two cases.
                case  LAYOUT_ITEMPATIENTCOLLAPSED: {
                    if ("layout/item_patient_collapsed_0".equals(tag)) {
                        return new PatientItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_patient_collapsed is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPATIENTEXPANDED: {
                    if ("layout/item_patient_expanded_0".equals(tag)) {
                        return new PatientItemViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_patient_expanded is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVIGATIONTOOLBAR: {
                    if ("layout/navigation_toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_PATIENTCARD: {
                    if ("layout/patient_card_0".equals(tag)) {
                        return new PatientItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for patient_card is invalid. Received: " + tag);
                }
                // The three preparation layouts build ContraindicationBinding, PatientDataBinding
                // and RodoBinding respectively. Each needs its own tag string, since the shared
                // prefix does not make their tags match.
                case  LAYOUT_PREPARATIONCONTRAINDICATION: {
                    if ("layout/preparation_contraindication_0".equals(tag)) {
                        return new ContraindicationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preparation_contraindication is invalid. Received: " + tag);
                }
                case  LAYOUT_PREPARATIONPATIENTPERSONALDATA: {
                    if ("layout/preparation_patient_personal_data_0".equals(tag)) {
                        return new PatientDataBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preparation_patient_personal_data is invalid. Received: " + tag);
                }
                case  LAYOUT_PREPARATIONRODO: {
                    if ("layout/preparation_rodo_0".equals(tag)) {
                        return new RodoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preparation_rodo is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENACCLIMATIZATIONCOUNTDOWN: {
                    if ("layout/screen_acclimatization_countdown_0".equals(tag)) {
                        return new AcclimatizationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_acclimatization_countdown is invalid. Received: " + tag);
                }
                // The height question builds BmiTotalPickerBinding, and the weight question below
                // builds BmiNumberPickerBinding. The two BMI screens do not share a binding class.
                case  LAYOUT_SCREENBMIHEIGHTQUESTION: {
                    if ("layout/screen_bmi_height_question_0".equals(tag)) {
                        return new BmiTotalPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_bmi_height_question is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENBMIWEIGHTQUESTION: {
                    if ("layout/screen_bmi_weight_question_0".equals(tag)) {
                        return new BmiNumberPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_bmi_weight_question is invalid. Received: " + tag);
                }
                // The connection screens are spread over several classes.
                // screen_choose_connection_type_layout gives ChooseConnectionBindingImpl,
                // screen_device_connection_layout gives ConnectionStatusBindingImpl, and
                // screen_usb_tutorial_layout near the end gives ConnectionTutorialBinding.
                case  LAYOUT_SCREENCHOOSECONNECTIONTYPELAYOUT: {
                    if ("layout/screen_choose_connection_type_layout_0".equals(tag)) {
                        return new ChooseConnectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_choose_connection_type_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENCONFIRMATIONEXAMINATIONSEND: {
                    if ("layout/screen_confirmation_examination_send_0".equals(tag)) {
                        return new ExaminationConfirmationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_confirmation_examination_send is invalid. Received: " + tag);
                }
                // screen_create_patient_layout builds CreatePatientFormBinding, whereas
                // activity_create_patient at the top builds CreatePatientBinding. The screen and
                // the activity are distinct layouts with distinct classes.
                case  LAYOUT_SCREENCREATEPATIENTLAYOUT: {
                    if ("layout/screen_create_patient_layout_0".equals(tag)) {
                        return new CreatePatientFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_create_patient_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENDATAQUESTION: {
                    if ("layout/screen_data_question_0".equals(tag)) {
                        return new DataEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_data_question is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENDATEPICKERQUESTION: {
                    if ("layout/screen_date_picker_question_0".equals(tag)) {
                        return new DatePickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_date_picker_question is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENDEVICECONNECTIONLAYOUT: {
                    if ("layout/screen_device_connection_layout_0".equals(tag)) {
                        return new ConnectionStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_device_connection_layout is invalid. Received: " + tag);
                }
                // screen_device_connection_success builds ConnectionSuccessBindingImpl, whereas
                // screen_select_matrix_success further down builds ConnectionSuccessBinding. The
                // two success layouts are bound with differently named classes.
                case  LAYOUT_SCREENDEVICECONNECTIONSUCCESS: {
                    if ("layout/screen_device_connection_success_0".equals(tag)) {
                        return new ConnectionSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_device_connection_success is invalid. Received: " + tag);
                }
                // screen_examination_check_fail is bound with TitleExplanationBinding. The class
                // name shares no wording with the layout, so this case is the only place to find
                // the pairing.
                case  LAYOUT_SCREENEXAMINATIONCHECKFAIL: {
                    if ("layout/screen_examination_check_fail_0".equals(tag)) {
                        return new TitleExplanationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_examination_check_fail is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENEXAMINATIONSENDING: {
                    if ("layout/screen_examination_sending_0".equals(tag)) {
                        return new SendingProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_examination_sending is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENLANGUAGEPICKERQUESTION: {
                    if ("layout/screen_language_picker_question_0".equals(tag)) {
                        return new LanguageQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_language_picker_question is invalid. Received: " + tag);
                }
                // screen_number_picker_question builds QuestionBinding2, and
                // screen_survey_question later builds QuestionBinding. The numbered suffix marks a
                // separate class.
                case  LAYOUT_SCREENNUMBERPICKERQUESTION: {
                    if ("layout/screen_number_picker_question_0".equals(tag)) {
                        return new QuestionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_number_picker_question is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENREGISTERDEVICELAYOUT: {
                    if ("layout/screen_register_device_layout_0".equals(tag)) {
                        return new DeviceRegisterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_register_device_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSEARCHPATIENTLAYOUT: {
                    if ("layout/screen_search_patient_layout_0".equals(tag)) {
                        return new PatientSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_search_patient_layout is invalid. Received: " + tag);
                }
                // The select-matrix layouts map to five different classes: change to
                // HeaderContentScreenBinding, change_before_summary to SurveyContentBindingImpl,
                // dirt_level_summary to DialogBinding, success to ConnectionSuccessBinding, and
                // tutorial to SelectMatrixTutorialBinding.
                case  LAYOUT_SCREENSELECTMATRIXCHANGE: {
                    if ("layout/screen_select_matrix_change_0".equals(tag)) {
                        return new HeaderContentScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_select_matrix_change is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSELECTMATRIXCHANGEBEFORESUMMARY: {
                    if ("layout/screen_select_matrix_change_before_summary_0".equals(tag)) {
                        return new SurveyContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_select_matrix_change_before_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSELECTMATRIXDIRTLEVELSUMMARY: {
                    if ("layout/screen_select_matrix_dirt_level_summary_0".equals(tag)) {
                        return new DialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_select_matrix_dirt_level_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSELECTMATRIXSUCCESS: {
                    if ("layout/screen_select_matrix_success_0".equals(tag)) {
                        return new ConnectionSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_select_matrix_success is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSELECTMATRIXTUTORIAL: {
                    if ("layout/screen_select_matrix_tutorial_0".equals(tag)) {
                        return new SelectMatrixTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_select_matrix_tutorial is invalid. Received: " + tag);
                }
                // screen_sending_success gets SuccessScreenBindingImpl, and
                // screen_success_create_patient_layout gets SuccessScreenBindingImpl2. Both tags
                // are checked independently, like every other case.
                case  LAYOUT_SCREENSENDINGSUCCESS: {
                    if ("layout/screen_sending_success_0".equals(tag)) {
                        return new SuccessScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_sending_success is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSUCCESSCREATEPATIENTLAYOUT: {
                    if ("layout/screen_success_create_patient_layout_0".equals(tag)) {
                        return new SuccessScreenBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_success_create_patient_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSURVEYCALENDAR: {
                    if ("layout/screen_survey_calendar_0".equals(tag)) {
                        return new SurveyCalendarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_survey_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSURVEYQUESTION: {
                    if ("layout/screen_survey_question_0".equals(tag)) {
                        return new QuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_survey_question is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENSURVEYWARNING: {
                    if ("layout/screen_survey_warning_0".equals(tag)) {
                        return new SurveyWarningBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_survey_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_SCREENUSBTUTORIALLAYOUT: {
                    if ("layout/screen_usb_tutorial_layout_0".equals(tag)) {
                        return new ConnectionTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for screen_usb_tutorial_layout is invalid. Received: " + tag);
                }
                // This is the last case, for index 57. Its tag check and throw follow the same
                // shape as every other case, so a layout added after it would copy this pattern
                // with its own constant and its own tag string.
                case  LAYOUT_UNITITEM: {
                    if ("layout/unit_item_0".equals(tag)) {
                        return new UnitItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for unit_item is invalid. Received: " + tag);
                }
            }
        }
        // This return is reached only when the lookup gave 0, because every positive index returns
        // or throws inside the switch. Callers therefore get null only for layouts this mapper
        // does not register.
        return null;
    }

    /**
     * This overload takes an array of root views instead of a single view. It returns null at once
     * for a null or empty array; otherwise it looks the id up in the same table as the single-view
     * method.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // The null test comes first, so views.length is never read on a null array. An empty array
        // returns before views[0] could throw ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // As in the single-view method, 0 marks an id that is not in the table, and such ids skip
        // the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and the other entries of the array are not
            // inspected. A null first element would throw NullPointerException from getTag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag fails with the same RuntimeException
                // message as the single-view method.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Lists further mappers for the data binding library to use alongside this one; here the list
     * holds exactly one.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added below. A new list is built on every call, so
        // a caller that changes the result does not affect later calls.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        // The library's base-adapters mapper is created afresh on each call. It is written with
        // its full package name because its simple name, DataBinderMapperImpl, is the same as this
        // class's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
