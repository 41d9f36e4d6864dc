/*
 * A checked exception that carries the role-check failure message.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import kotlin.jvm.internal.Intrinsics;

public final class UnauthorizedRoleException extends IllegalAccessException {
    public UnauthorizedRoleException(String description) {
        super(description);
        // The null check runs after the super call, yet a null description is still rejected.
        Intrinsics.checkParameterIsNotNull(description, "description");
    }
}
