/*
 * Holds the current step of a graph flow and moves it by returning one-item observables whose
 * doOnNext assigns currentState, so a move takes effect only when a subscriber receives the item.
 * Fixed targets (INFO, SHOW_AREAS, FINISH or a given state) need no prior state.
 * returnToCheckpoint, moveToError and moveToSuccess follow the links stored on the current
 * GraphState and throw at call time if currentState or that link is unset. prepare sets PREPARE
 * directly and so gives those methods a starting state; pause only emits PAUSE and leaves
 * currentState as it is.
 */
package eu.ixnerex.brasterandroid.di.state.flow.graph;

import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public class GraphStateController {
    public final void onError(Throwable cause) {
    }

    /**
     * Null until assigned by prepare, setCurrentState or an emitted move; getCurrentState and the
     * link-following methods throw while it is null.
     */
    public GraphState currentState;

    public final Observable<GraphState> updateState(GraphState state) {
        // The state is stored only as it passes doOnNext, and each subscriber that receives it
        // repeats the same assignment.
        Observable<GraphState> justOrEmpty = ObservableUtilsKt.observableOf(state).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState it) {
                GraphStateController graphStateController = GraphStateController.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                graphStateController.setCurrentState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) justOrEmpty, "justOrEmpty(state).doOnNext { currentState = it }");
        return justOrEmpty;
    }

    public final void setCurrentState(GraphState graphState) {
        // Rejects null, so no move can clear currentState once it is set.
        Intrinsics.checkParameterIsNotNull(graphState, "<set-?>");
        currentState = graphState;
    }

    public Observable<GraphState> showAreas() {
        Observable<GraphState> justOrEmpty = ObservableUtilsKt.observableOf(GraphState.SHOW_AREAS).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState it) {
                GraphStateController graphStateController = GraphStateController.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                graphStateController.setCurrentState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) justOrEmpty, "justOrEmpty(GraphState.S…ext { currentState = it }");
        return justOrEmpty;
    }

    public final GraphState getCurrentState() {
        GraphState graphState = currentState;
        if (graphState != null) {
            return graphState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentState");
        throw null;
    }

    public final Observable<GraphState> returnToCheckpoint() {
        // Reads the field directly rather than through getCurrentState, but fails the same way
        // when it is unset.
        GraphState graphState = currentState;
        if (graphState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        // getCheckpoint runs now, not on subscription, so a missing checkpoint throws from this
        // call, and the target stays fixed even if currentState changes before the item is
        // emitted.
        Observable<GraphState> justOrEmpty = ObservableUtilsKt.observableOf(graphState.getCheckpoint()).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState it) {
                // Marks whichever state is current at emission time as active before replacing it;
                // if current is TOUCHDOWN with checkpoint COOLDOWN, TOUCHDOWN becomes active and
                // currentState becomes COOLDOWN.
                GraphStateController.this.getCurrentState().setActive(true);
                GraphStateController graphStateController = GraphStateController.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                graphStateController.setCurrentState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) justOrEmpty, "justOrEmpty(currentState…      currentState = it }");
        return justOrEmpty;
    }

    public final Observable<GraphState> moveToError() {
        GraphState graphState = currentState;
        if (graphState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        // As in returnToCheckpoint, the error link is read at call time, but no active flag is
        // touched.
        Observable<GraphState> justOrEmpty = ObservableUtilsKt.observableOf(graphState.getError()).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState it) {
                GraphStateController graphStateController = GraphStateController.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                graphStateController.setCurrentState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) justOrEmpty, "justOrEmpty(currentState…ext { currentState = it }");
        return justOrEmpty;
    }

    public final Observable<GraphState> moveToSuccess() {
        GraphState graphState = currentState;
        if (graphState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        // The success link is read at call time, so a state whose success was never set throws
        // here.
        Observable<GraphState> justOrEmpty = ObservableUtilsKt.observableOf(graphState.getSuccess()).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState it) {
                GraphStateController graphStateController = GraphStateController.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                graphStateController.setCurrentState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) justOrEmpty, "justOrEmpty(currentState…ext { currentState = it }");
        return justOrEmpty;
    }

    public final Observable<GraphState> pause() {
        // There is no doOnNext here, so subscribing leaves currentState at whatever it was before.
        Observable<GraphState> just = Observable.just(GraphState.PAUSE);
        Intrinsics.checkExpressionValueIsNotNull((Object) just, "Observable.just(GraphState.PAUSE)");
        return just;
    }

    public final void prepare() {
        // Synchronous assignment with no observable, giving the link-following methods a state to
        // start from.
        currentState = GraphState.PREPARE;
    }

    public Observable<GraphState> showInfo() {
        Observable<GraphState> justOrEmpty = ObservableUtilsKt.observableOf(GraphState.INFO).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState it) {
                GraphStateController graphStateController = GraphStateController.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                graphStateController.setCurrentState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) justOrEmpty, "justOrEmpty(GraphState.I…ext { currentState = it }");
        return justOrEmpty;
    }

    public final Observable<GraphState> finish() {
        Observable<GraphState> justOrEmpty = ObservableUtilsKt.observableOf(GraphState.FINISH).doOnNext(new Consumer<GraphState>() {
            @Override
            public final void accept(GraphState it) {
                GraphStateController graphStateController = GraphStateController.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                graphStateController.setCurrentState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) justOrEmpty, "justOrEmpty(GraphState.F…ext { currentState = it }");
        return justOrEmpty;
    }
}
