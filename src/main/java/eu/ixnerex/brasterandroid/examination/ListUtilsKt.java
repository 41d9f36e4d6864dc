/*
 * Maps an empty list to null and returns a non-empty list as the same instance; passing null
 * throws NullPointerException.
 */
package eu.ixnerex.brasterandroid.examination;

import java.util.List;

public final class ListUtilsKt {
    // Returns null instead of an empty list.
    private static final <E> List<E> emptyToNull(List<? extends E> $this$emptyToNull) {
        return $this$emptyToNull.isEmpty() ? null : (List<E>) $this$emptyToNull;
    }

    public static final List nullIfEmpty(List list) {
        return emptyToNull(list);
    }
}
