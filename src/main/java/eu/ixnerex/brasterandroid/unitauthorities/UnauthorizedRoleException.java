package eu.ixnerex.brasterandroid.unitauthorities;

import j.f0.d.k_2;

/**
 * Raised when the user has neither accepted role.
 */
public final class UnauthorizedRoleException extends IllegalAccessException {
    public UnauthorizedRoleException(String description) {
        super(description);
        k_2.b(description, "description");
    }
}
