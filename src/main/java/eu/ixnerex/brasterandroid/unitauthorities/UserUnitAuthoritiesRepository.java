/*
 * Contract for replacing the stored role-to-unit-id mappings and for reading back the patient and
 * medical-examiner ones.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

public interface UserUnitAuthoritiesRepository {
    Maybe<List<UserUnitAuthorities>> observeUserUnitAuthorities();

    void setUnitAuthorities(Map<String, ? extends List<Integer>> unitAuthorities);
}
