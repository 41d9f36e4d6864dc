/*
 * Dagger factory for PrepareTransition. It keeps one provider for each constructor argument: the
 * graph controller, the ExaminationFlow passed as restore manager, and the examination process.
 * get resolves all three on each call and hands them to newInstance, the only place in this
 * factory where the constructor is called, so each call returns a new transition. create is the
 * static entry point that generated components use to build the factory.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.flow.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepareTransitionFactory implements Factory<PrepareTransition> {
    private final Provider<GraphStateController> graphProvider;

    private final Provider<ExaminationFlow> restoreManagerProvider;

    private final Provider<ExaminationProcess> examinationProcessProvider;

    public PrepareTransitionFactory(Provider<GraphStateController> graphProvider,
            Provider<ExaminationFlow> restoreManagerProvider,
            Provider<ExaminationProcess> examinationProcessProvider) {
        this.graphProvider = graphProvider;
        this.restoreManagerProvider = restoreManagerProvider;
        this.examinationProcessProvider = examinationProcessProvider;
    }

    public static PrepareTransitionFactory create(Provider<GraphStateController> graphProvider,
            Provider<ExaminationFlow> restoreManagerProvider,
            Provider<ExaminationProcess> examinationProcessProvider) {
        return new PrepareTransitionFactory(graphProvider, restoreManagerProvider, examinationProcessProvider);
    }

    public static PrepareTransition newInstance(GraphStateController graph,
            ExaminationFlow restoreManager, ExaminationProcess examinationProcess) {
        return new PrepareTransition(graph, restoreManager, examinationProcess);
    }

    @Override
    public PrepareTransition get() {
        // Providers are queried in constructor order. Whether the graph, flow and process objects
        // are shared between transitions depends on how the providers are scoped, not on this
        // factory.
        return newInstance(graphProvider.get(), restoreManagerProvider.get(), examinationProcessProvider.get());
    }
}
