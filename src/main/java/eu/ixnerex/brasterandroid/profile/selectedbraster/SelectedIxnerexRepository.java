package eu.ixnerex.brasterandroid.profile.selectedbraster;

import h.b.l_2;

/**
 * Reads and writes the SSID chosen for the currently selected unit.
 */
public interface SelectedIxnerexRepository {
    l_2<String> observeSsid();

    /**
     * ssid is linked to whichever unit is currently selected.
     */
    void storeSsid(String ssid);
}
