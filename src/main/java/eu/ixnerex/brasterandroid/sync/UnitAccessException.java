package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

import java.util.List;

/**
 * Exception indicating user tried to sent examination bond to unit he had no access.
 */
public final class UnitAccessException extends ErrorCodeException {


    /**
     * The list of unit ids passed to the constructor, stored as given.
     */
    public final List<Integer> getUnitIds() {
        return unitIds;
    }
    private final List<Integer> unitIds;

    /**
     * The unit ids are also written into the message, so an empty list still yields a message,
     * just with no ids.
     */
    public UnitAccessException(List<Integer> listOfUnit) {
        super(ErrorCode.NO_ACCESS_UNIT_UNSENT_EXAMINATION, "User have unsent examinations " +
                "in units " + listOfUnit + " without access");

        unitIds = listOfUnit;
    }
}
