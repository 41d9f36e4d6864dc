/*
 * Turns a list of UserUnitAuthorities into the list of their role names, in the same order and
 * with duplicates kept, for the role filter.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RoleNameMapper<T, R> implements Function {
    public static final RoleNameMapper instance = new RoleNameMapper<>();

    @Override
    public Object apply(Object value) {
        return toRoleNames((List) value);
    }

    public final List<String> toRoleNames(List<? extends UserUnitAuthorities> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // For a List, collectionSizeOrDefault returns its size, so the array is presized; 10 is
        // used only for iterables of unknown size.
        ArrayList<String> roleNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
        Iterator<? extends UserUnitAuthorities> iterator = list.iterator();

        while (iterator.hasNext()) {
            // A null role name is copied as null.
            roleNames.add(iterator.next().getRoleName());
        }

        return roleNames;
    }
}
