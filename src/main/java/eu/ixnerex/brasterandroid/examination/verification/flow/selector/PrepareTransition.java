/*
 * RestoreTransition subtype used for the PREPARE step that adds no behaviour of its own; it passes
 * the graph controller, the ExaminationFlow used as restore manager and the examination process to
 * the parent. StepTransitionSelector takes an instance from its provider whenever selectTransition
 * is called for a PREPARE step.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.flow.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.transition.RestoreTransition;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see PrepareTransitionFactory
 */
public final class PrepareTransition extends RestoreTransition {
    public PrepareTransition(GraphStateController graph, ExaminationFlow restoreManager,
            ExaminationProcess examinationProcess) {
        super(graph, restoreManager, examinationProcess);
        Intrinsics.checkParameterIsNotNull(graph, "graph");
        Intrinsics.checkParameterIsNotNull(restoreManager, "restoreManager");
        Intrinsics.checkParameterIsNotNull(examinationProcess, "examinationProcess");
    }
}
