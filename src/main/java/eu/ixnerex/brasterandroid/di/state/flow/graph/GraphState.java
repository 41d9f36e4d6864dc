/*
 * Names the steps of a graph flow and lets each step carry its own links: where to go on success,
 * where to go on error, which step to return to as a checkpoint, plus a failure cause and an
 * active flag. Each link sits in a mutable field of the constant and is read through a getter that
 * throws UninitializedPropertyAccessException while the field is unset, so links must be assigned
 * before GraphStateController follows them. Each enum constant is a single instance, so these
 * links and flags are shared by everything that uses the enum.
 */
package eu.ixnerex.brasterandroid.di.state.flow.graph;

import eu.ixnerex.brasterandroid.di.state.flow.Failure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum GraphState {
    /**
     * Constants built with (false, 1, null) go through the masked constructor; bit 1 of the mask
     * is set in every such use, so cancellable ends up false.
     */
    TUTORIAL(false, 1, null),
    PREPARE(true),
    INIT(true),
    INFO(true),
    SHOW_AREAS(true),
    COOLDOWN(false, 1, null),
    TOUCHDOWN_AWAIT(false, 1, null),
    TOUCHDOWN(false, 1, null),
    TOUCHDOWN_END(false, 1, null),
    RELEASE(true),
    SUMMARY(true),
    CLEAN_MATRIX(true),
    VERIFY_MATRIX_BEFORE_SUMMARY(true),
    CHANGE_MATRIX_BEFORE_SUMMARY(true),
    CHANGE_FOR_NEXT_TOUCHDOWN(true),
    VERIFICATION(true),
    VERIFICATION_ERROR(false, 1, null),
    FINISH(false, 1, null),
    PAUSE(false, 1, null);

    public final void setCheckpoint(GraphState graphState) {
        Intrinsics.checkParameterIsNotNull(graphState, "<set-?>");
        checkpoint = graphState;
    }

    /**
     * Besides setActive, returnToCheckpoint in GraphStateController sets this to true on the state
     * it leaves.
     */
    private boolean active;
    public GraphState checkpoint;
    private final boolean cancellable;
    public GraphState error;
    public Failure cause;
    public GraphState success;

    GraphState(boolean cancellable) {
        this.cancellable = cancellable;
    }

    /* synthetic */ GraphState(boolean cancellable, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, the passed flag is ignored and false is used: mask 1 gives
        // false, while mask 0 would keep the argument.
        this((mask & 1) != 0 ? false : cancellable);
    }

    public final void setError(GraphState graphState) {
        Intrinsics.checkParameterIsNotNull(graphState, "<set-?>");
        error = graphState;
    }

    public final void setSuccess(GraphState graphState) {
        Intrinsics.checkParameterIsNotNull(graphState, "<set-?>");
        success = graphState;
    }

    public final boolean isCancellable() {
        return cancellable;
    }

    public final boolean isActive() {
        return active;
    }

    public final GraphState getCheckpoint() {
        GraphState graphState = checkpoint;
        if (graphState != null) {
            return graphState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("checkpoint");
        throw null;
    }

    public final GraphState getError() {
        GraphState graphState = error;
        if (graphState != null) {
            return graphState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("error");
        throw null;
    }

    public final Failure getCause() {
        Failure failure = cause;
        if (failure != null) {
            return failure;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cause");
        throw null;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setCause(Failure failure) {
        Intrinsics.checkParameterIsNotNull(failure, "<set-?>");
        cause = failure;
    }

    public final GraphState getSuccess() {
        GraphState graphState = success;
        if (graphState != null) {
            return graphState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("success");
        throw null;
    }
}
