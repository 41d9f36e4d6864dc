/*
 * Coarse lifecycle values that ProcessStateMachine assigns to its current state.
 */
package eu.ixnerex.brasterandroid.di.state.flow.process;

public enum ProcessState {
    RUNNING,
    TUTORIAL,
    PAUSE,
    ERROR,
    SYNC,
    CANCEL,
    FINISH
}
