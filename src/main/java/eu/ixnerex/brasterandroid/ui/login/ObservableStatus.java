/*
 * Data-binding state for the login form: an enabled flag, a loading flag, and optional error and
 * status texts. Each getter returns the same observable holder every time, so bound views and code
 * that calls set share one instance.
 */
package eu.ixnerex.brasterandroid.ui.login;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class ObservableStatus extends BaseObservable {
    /**
     * Starts false, and reset leaves it untouched, so callers enable and disable actions
     * separately.
     */
    private final ObservableBoolean enabled = new ObservableBoolean(false);
    private final ObservableField<String> errorMessage = new ObservableField<>();
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final ObservableField<String> statusMessage = new ObservableField<>();

    /**
     * Clears both messages and the loading flag but not enabled, so a form that was enabled stays
     * enabled after a reset.
     */
    public final void reset() {
        this.errorMessage.set((String) null);
        this.statusMessage.set((String) null);
        this.loading.set(false);
    }

    public final ObservableField<String> getStatusMessage() {
        return this.statusMessage;
    }

    public final ObservableBoolean getEnabled() {
        return this.enabled;
    }

    public final ObservableField<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }
}
