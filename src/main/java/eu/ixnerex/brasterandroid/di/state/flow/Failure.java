package eu.ixnerex.brasterandroid.di.state.flow;

/**
 * A failure reason; isSuccessful tells callers whether the flow can go on.
 */
public interface Failure {
    boolean isSuccessful();
}
