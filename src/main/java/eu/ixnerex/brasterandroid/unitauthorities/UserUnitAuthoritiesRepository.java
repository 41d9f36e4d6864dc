package eu.ixnerex.brasterandroid.unitauthorities;

import h.b.l_2;

import java.util.List;
import java.util.Map;

public interface UserUnitAuthoritiesRepository {
    /**
     * Returns only the patient and medical examiner rows.
     */
    l_2<List<UserUnitAuthorities>> observeUserUnitAuthorities();

    /**
     * Replaces all stored roles with the map's entries, one row per role.
     */
    void setUnitAuthorities(Map<String, ? extends List<Integer>> unitAuthorities);
}
