package eu.ixnerex.brasterandroid.unitauthorities;

import h.b.l_2;
import h.c.u.p;

import j.f0.d.k_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserUnitAuthoritiesRepositoryImpl implements UserUnitAuthoritiesRepository {
    private final h.c.x.b<h.c.f_2> dataStore;

    public UserUnitAuthoritiesRepositoryImpl(h.c.x.b<h.c.f_2> dataStore) {
        k_2.b(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public void setUnitAuthorities(Map<String, ? extends List<Integer>> unitAuthorities) {
        k_2.b(unitAuthorities, "unitAuthorities");
        // Clearing first makes the table reflect only this map; an empty map leaves it empty.
        this.clearUnitAuthorities();
        Iterator iterator = unitAuthorities.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            n.a.a.a("Storing " + (String) entry.getKey() + " with unitIds: " + (List) entry.getValue(), new Object[0]);
            this.dataStore.b(UserUnitAuthorities.factory.create((String) entry.getKey(), (List) entry.getValue())).c();
        }

    }

    @Override
    public l_2<List<UserUnitAuthorities>> observeUserUnitAuthorities() {
        l_2 maybe = ((h.c.x.d_2) this.dataStore.a(UserUnitAuthorities.class, new p[0])
                .a(UserUnitAuthoritiesDto.roleNameProperty.a("ROLE_PATIENT").b(UserUnitAuthoritiesDto.roleNameProperty.a("ROLE_MEDICAL_EXAMINER")))
                .get()).c().toList().f();
        k_2.a(maybe, "dataStore.select(UserUni\u2026               .toMaybe()");
        return maybe;
    }

    /**
     * Deletes every authorities row.
     */
    public void clearUnitAuthorities() {
        n.a.a.a("Invalidating user unit authorities", new Object[0]);
        ((h.c.x.e_2) this.dataStore.a(UserUnitAuthorities.class).get()).value();
    }
}
