/*
 * Raised by SelectedIxnerexValidator when autoSelectDevice finishes without a value.
 */
package eu.ixnerex.brasterandroid.validation2;

/**
 * Maps to ValidationError.NOT_SELECTED_IXNEREX in ValidationErrorMapper.
 */
public final class IxnerexNotSelectedException extends Throwable {
    public IxnerexNotSelectedException() {
        super("Ixnerex was not selected!");
    }
}
