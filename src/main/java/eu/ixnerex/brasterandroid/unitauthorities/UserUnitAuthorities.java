/*
 * Requery entity interface for one role and its unit ids, with a shared factory that builds the
 * concrete DTO.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface UserUnitAuthorities extends io.requery.Persistable {
    String getRoleName();

    UnitAuthoritiesData getUnitAuthorities();

    UserUnitAuthorities.Factory factory = UserUnitAuthorities.Factory.instance;

    final class Factory {
        static final Factory instance = new Factory();

        private Factory() {
        }

        /**
         * Both arguments must be non-null. The id list is wrapped, not copied, and the returned
         * DTO is unsaved until it is inserted.
         */
        public final UserUnitAuthoritiesDto create(String roleName, List<Integer> unitIdList) {
            Intrinsics.checkParameterIsNotNull(roleName, "roleName");
            Intrinsics.checkParameterIsNotNull(unitIdList, "unitIdList");
            UserUnitAuthoritiesDto dto = new UserUnitAuthoritiesDto();
            dto.setRoleName(roleName);
            dto.setUnitAuthorities(new UnitAuthoritiesData(unitIdList));
            return dto;
        }
    }
}
