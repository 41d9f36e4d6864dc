/*
 * Observable toolbar state for data binding: title, subtitle and navigation mode, each changed
 * through its field's set.
 */
package eu.ixnerex.brasterandroid.ui.base.toolbar;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class ToolbarViewModel extends BaseObservable {
    private final ObservableField<String> title;
    private final ObservableField<String> subtitle;
    private final ObservableField<NavigationMode> navigationMode;

    public final ObservableField<NavigationMode> getNavigationMode() {
        return this.navigationMode;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    /**
     * Defaults give a blank title and subtitle, which setTextOrHide would hide, and a back button
     * only.
     */
    public ToolbarViewModel() {
        this.title = new ObservableField<>("");
        this.subtitle = new ObservableField<>("");
        this.navigationMode = new ObservableField<>(NavigationMode.ONLY_BACK);
    }
}
