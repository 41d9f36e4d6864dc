/*
 * Tracks a coarse process lifecycle as a currentState plus a previousState that only start and
 * reset write, so restorePreviousState falls back to RUNNING or TUTORIAL, or to null if neither
 * was called. The setters assign directly with no transition checks, and the queries compare
 * currentState; a null currentState counts as past the tutorial but not terminal.
 */
package eu.ixnerex.brasterandroid.di.state.flow.process;

import kotlin.collections.ArraysKt;

import static eu.ixnerex.brasterandroid.di.state.flow.process.ProcessState.*;

public final class ProcessStateMachine {

    public ProcessState currentState;
    private ProcessState previousState;

    public final void cancel() {
        currentState = CANCEL;
    }

    public final void finish() {
        currentState = FINISH;
    }

    public final void start() {
        currentState = RUNNING;
        previousState = RUNNING;
    }

    public final void sync() {
        currentState = SYNC;
    }

    public final ProcessState getState() {
        return currentState;
    }

    public final boolean isStarted() {
        return isPastTutorial();
    }

    public final boolean isError() {
        return currentState == ERROR;
    }

    public final boolean isPaused() {
        return currentState == PAUSE;
    }

    public final boolean isSyncing() {
        return currentState == SYNC;
    }

    public final boolean isPastTutorial() {
        return currentState != TUTORIAL;
    }

    public final boolean isTerminal() {
        // TUTORIAL counts as terminal along with CANCEL and FINISH.
        return ArraysKt.contains(new ProcessState[]{TUTORIAL, CANCEL, FINISH}, currentState);
    }

    public final void fail() {
        // A failure during TUTORIAL leaves it unchanged; any other state, including null, becomes
        // ERROR.
        currentState = currentState == TUTORIAL ? TUTORIAL : ERROR;
    }

    public final void pause() {
        currentState = PAUSE;
    }

    public final void reset() {
        currentState = TUTORIAL;
        previousState = TUTORIAL;
    }

    public final void restorePreviousState() {
        timber.log.Timber.d("Restore state from " + currentState + " to " + previousState);
        currentState = previousState;
    }
}
