package eu.ixnerex.brasterandroid.unitauthorities;

import h.b.i0.o;

import j.f0.d.k_2;

import java.util.List;

final class ReturnTrueMapper<T, R> implements o<T, R> {
    public static final ReturnTrueMapper instance = new ReturnTrueMapper<>();

    @Override
    public Object a(Object value) {
        return returnTrue((List) value);
    }

    /**
     * The list value is ignored; reaching this step already means access is granted.
     */
    public final boolean returnTrue(List<String> it) {
        k_2.b(it, "it");
        return true;
    }
}
