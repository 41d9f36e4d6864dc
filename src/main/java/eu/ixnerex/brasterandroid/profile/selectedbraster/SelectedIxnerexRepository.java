/*
 * Contract for reading and storing the device SSID selected for the current unit.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import io.reactivex.Maybe;

public interface SelectedIxnerexRepository {
    Maybe<String> observeSsid();

    void storeSsid(String ssid);
}
