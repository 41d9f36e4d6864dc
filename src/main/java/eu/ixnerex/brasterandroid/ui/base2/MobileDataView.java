/*
 * Retry prompts the presenter subscribes to after read or write data limit errors.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.Observable;

public interface MobileDataView {
    Observable<Boolean> retryMobileData();
    Observable<Boolean> retryConnection();
}
