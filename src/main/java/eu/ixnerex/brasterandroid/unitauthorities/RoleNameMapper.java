package eu.ixnerex.brasterandroid.unitauthorities;

import h.b.i0.o;

import j.f0.d.k_2;
import j.z.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RoleNameMapper<T, R> implements o {
    public static final RoleNameMapper instance = new RoleNameMapper<>();

    @Override
    public Object a(Object value) {
        return toRoleNames((List) value);
    }

    public final List<String> toRoleNames(List<? extends UserUnitAuthorities> list) {
        k_2.b(list, "list");
        // The capacity matches the list size to avoid growth while copying role names.
        ArrayList<String> roleNames = new ArrayList<>(l_2.a((Iterable) list, 10));
        Iterator<? extends UserUnitAuthorities> iterator = list.iterator();

        while (iterator.hasNext()) {
            roleNames.add(iterator.next().getRoleName());
        }

        return roleNames;
    }
}
