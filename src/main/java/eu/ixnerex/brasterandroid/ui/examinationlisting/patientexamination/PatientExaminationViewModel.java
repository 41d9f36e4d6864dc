/*
 * Holds three data-binding string fields: title, subtitle and button mode. Each starts as an empty
 * string. Callers change them by calling set on the returned ObservableField, which notifies bound
 * views, so the fields are never replaced.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class PatientExaminationViewModel extends BaseObservable {

    private final ObservableField<String> title = new ObservableField<>("");

    private final ObservableField<String> subtitle = new ObservableField<>("");

    private final ObservableField<String> buttonMode = new ObservableField<>("");

    public final ObservableField<String> getButtonMode() {
        return buttonMode;
    }

    public final ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }
}
