/*
 * Stores user role authorities as one requery row per role name and reads back only the patient
 * and medical-examiner rows. Writing replaces everything: all rows are deleted, then each map
 * entry is inserted, and each step blocks the calling thread. Reading runs when the Maybe is
 * subscribed and yields the matching rows as one list.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import io.reactivex.Maybe;
import io.requery.meta.QueryAttribute;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserUnitAuthoritiesRepositoryImpl implements UserUnitAuthoritiesRepository {
    private final io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore;

    public UserUnitAuthoritiesRepositoryImpl(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore) {
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public void setUnitAuthorities(Map<String, ? extends List<Integer>> unitAuthorities) {
        Intrinsics.checkParameterIsNotNull(unitAuthorities, "unitAuthorities");
        // Clearing first makes the given map the whole stored set; for example, {"ROLE_PATIENT":
        // [2, 8]} leaves one row with role ROLE_PATIENT and ids [2, 8]. If an insert fails
        // partway, the rows already inserted stay and the remaining entries are not stored.
        this.clearUnitAuthorities();
        Iterator iterator = unitAuthorities.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            timber.log.Timber.d("Storing " + (String) entry.getKey() + " with unitIds: " + (List) entry.getValue(), new Object[0]);
            this.dataStore.insert(UserUnitAuthorities.factory.create((String) entry.getKey(), (List) entry.getValue())).blockingGet();
        }

    }

    @Override
    public Maybe<List<UserUnitAuthorities>> observeUserUnitAuthorities() {
        // toList always emits a list, even an empty one, so when no row matches, this Maybe
        // succeeds with an empty list instead of completing empty.
        Maybe maybe = ((io.requery.reactivex.ReactiveResult) this.dataStore.select(UserUnitAuthorities.class, new QueryAttribute[0])
                .where(UserUnitAuthoritiesDto.roleNameProperty.eq("ROLE_PATIENT").or(UserUnitAuthoritiesDto.roleNameProperty.eq("ROLE_MEDICAL_EXAMINER")))
                .get()).observable().toList().toMaybe();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "dataStore.select(UserUni\u2026               .toMaybe()");
        return maybe;
    }

    /**
     * Deletes every row regardless of role; value() blocks until the delete has run.
     */
    public void clearUnitAuthorities() {
        timber.log.Timber.d("Invalidating user unit authorities", new Object[0]);
        ((io.requery.reactivex.ReactiveScalar) this.dataStore.delete(UserUnitAuthorities.class).get()).value();
    }
}
