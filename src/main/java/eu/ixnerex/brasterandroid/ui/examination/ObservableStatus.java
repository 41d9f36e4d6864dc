package eu.ixnerex.brasterandroid.ui.examination;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * Observable holder for the current load status.
 *
 * NOTE - REQUIRES DATABINDING ENABLED
 */
public final class ObservableStatus extends BaseObservable {

    /**
     * Starts at INIT, so bound views see a defined state before any load reports a result.
     */
    private final ObservableField<LoadStatus> state = new ObservableField<>(LoadStatus.INIT);

    /**
     * The same field instance is always returned; observers bound to it see every later set().
     */
    public final ObservableField<LoadStatus> getState() {
        return state;
    }

}
