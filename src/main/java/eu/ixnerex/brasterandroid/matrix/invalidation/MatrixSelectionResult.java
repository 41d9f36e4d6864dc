/*
 * Outcomes of a matrix selection, usable wherever a Failure is expected; isSuccessful is true for
 * SUCCESS alone and false for every other constant.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.di.state.flow.Failure;

public enum MatrixSelectionResult implements Failure {
    SUCCESS,
    CONNECTION_ERROR,
    TOUCHDOWN_INCOMPLETE,
    TOUCHDOWN_INCOMPLETE_BUTTON,
    TOUCHDOWN_INCOMPLETE_TIMEOUT,
    PRECONDITIONS_FAILURE,
    INVALID_MATRIX,
    CHANGE_MATRIX_BEFORE_SUMMARY;

    private MatrixSelectionResult() {
    }

    @Override
    public boolean isSuccessful() {
        return this == SUCCESS;
    }
}
