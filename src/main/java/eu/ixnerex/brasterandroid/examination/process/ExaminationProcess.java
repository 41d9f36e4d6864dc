/*
 * Tracks the examination's position, its current step and current touchdown, in an
 * ExaminationProcessState, and advances it from graph states. init must run first: it stores the
 * selector, loads the definition into the queue, creates the state and resets. Every infer method
 * and handlePause reads transitionSelector and state. Each wraps its work in Observable.defer, so
 * the transition is chosen from the step current at subscription. toSteps then makes each emitted
 * graph state the new current step.
 */
package eu.ixnerex.brasterandroid.examination.process;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.definition.ExaminationDefinition;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelector;
import eu.ixnerex.brasterandroid.restore.RestoreState;
import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;

import io.reactivex.Observable;

import java.util.Optional;

/**
 * Runs the examination's steps: the transition chosen for the current step moves the graph, and
 * each graph state reached becomes the next step, on the touchdown in progress.
 */
public class ExaminationProcess {
    private final GraphStateController graph;
    private final TouchdownQueue touchdowns;
    private TransitionSelector transitionSelector;
    private ExaminationProcessState state;
    /**
     * Set by restore and cleared by the first step toSteps builds, so exactly one step after a
     * restore is marked final.
     */
    private boolean restoring;

    public ExaminationProcess(GraphStateController graph, TouchdownQueue touchdowns) {
        this.graph = graph;
        this.touchdowns = touchdowns;
    }

    /**
     * The current step; empty until init.
     */
    public Optional<ExaminationProcessStep> getState() {
        return Optional.ofNullable(state != null ? state.getCurrentStep() : null);
    }

    /**
     * Starts the process at PREPARE, on the definition's first touchdown.
     */
    public void init(ExaminationDefinition definition, TransitionSelector transitionSelector) {
        this.transitionSelector = transitionSelector;
        touchdowns.setExaminationDefinition(definition);
        state = new ExaminationProcessState(touchdowns, null);
        // reset has to come after the state exists, since it writes the current touchdown and step
        // into it.
        reset();
    }

    /**
     * Back to PREPARE with every touchdown of the definition to do again.
     */
    public void reset() {
        touchdowns.reset();
        // The queue is refilled first, so next() yields the definition's first touchdown again.
        state.setCurrentTouchdown(touchdowns.next());
        // The graph is moved to PREPARE before the matching step is stored, so graph and step
        // agree.
        graph.prepare();
        state.setCurrentStep(new ExaminationProcessStep(GraphState.PREPARE, state.getCurrentTouchdown(), false));
    }

    public Observable<ExaminationProcessStep> inferNextStep() {
        // Deferred, so the selector sees the step current at subscription; subscribing twice
        // selects and runs the transition twice.
        return Observable.defer(() -> toSteps(transitionSelector.selectTransition(state.getCurrentStep()).transitionFor(state)));
    }

    public Observable<ExaminationProcessStep> inferCheckpointStep() {
        return Observable.defer(() -> toSteps(transitionSelector.standardTransition(state.getCurrentStep()).onComplete()));
    }

    public Observable<ExaminationProcessStep> inferErrorStep(Throwable error) {
        return Observable.defer(() -> toSteps(transitionSelector.selectReleaseTransition(state.getCurrentStep()).onError(error)));
    }

    public Observable<ExaminationProcessStep> handlePause() {
        return Observable.defer(() -> toSteps(transitionSelector.standardTransition(state.getCurrentStep()).finish()));
    }

    /**
     * Skips the touchdowns done before the interruption, up to and including the one it stopped
     * at, so the examination resumes on the next. The step made from the restored state is final.
     */
    public RestoreState restore(RestoreTouchdown restoreTouchdown, RestoreState restoreState) {
        restoring = true;
        // An incomplete touchdown stays current so it is done again; only a finished one is
        // skipped past.
        if (!restoreTouchdown.isIncomplete()) {
            Touchdown touchdown = state.getCurrentTouchdown();
            // Walks the queue to the touchdown matching the restored breast and quadrant. If none
            // matches, the queue ends drained, touchdown becomes null and the current touchdown
            // stays as it was.
            while (touchdown != null && !(touchdown.getBodySide() == restoreTouchdown.getBreast()
                    && touchdown.getMetadata().getQuadrant() == restoreTouchdown.getQuadrant())) {
                touchdown = touchdowns.isEmpty() ? null : touchdowns.next();
            }
            if (touchdown != null) {
                // Example: queue A, B, C with A current and B restored. The loop takes B, then C
                // becomes current. If the match is the last touchdown, the queue is empty and the
                // match itself stays current.
                state.setCurrentTouchdown(touchdowns.isEmpty() ? touchdown : touchdowns.next());
            }
        }
        return restoreState;
    }

    private Observable<ExaminationProcessStep> toSteps(Observable<GraphState> graphStates) {
        return graphStates.map(graphState -> {
            // Reads the current touchdown when each graph state is emitted, not at subscription.
            ExaminationProcessStep step = new ExaminationProcessStep(graphState, state.getCurrentTouchdown(), restoring);
            restoring = false;
            state.setCurrentStep(step);
            return step;
        });
    }
}
