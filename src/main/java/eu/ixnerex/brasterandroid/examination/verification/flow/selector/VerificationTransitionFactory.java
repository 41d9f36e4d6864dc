/*
 * Dagger factory for VerificationTransition that combines a graph-controller provider with an
 * examination-package-repository provider. get pulls both on every call and forwards them to
 * newInstance, so each call gives a new transition object. Whether the graph and repository are
 * shared between those objects depends on how the providers are scoped. create builds the factory
 * from the two providers.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationTransitionFactory implements Factory<VerificationTransition> {
    private final Provider<GraphStateController> graphProvider;

    private final Provider<ExaminationPackageRepository> repositoryProvider;

    public VerificationTransitionFactory(Provider<GraphStateController> graphProvider,
            Provider<ExaminationPackageRepository> repositoryProvider) {
        this.graphProvider = graphProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static VerificationTransitionFactory create(Provider<GraphStateController> graphProvider,
            Provider<ExaminationPackageRepository> repositoryProvider) {
        return new VerificationTransitionFactory(graphProvider, repositoryProvider);
    }

    public static VerificationTransition newInstance(GraphStateController graph,
            ExaminationPackageRepository examinationPackageRepository) {
        return new VerificationTransition(graph, examinationPackageRepository);
    }

    @Override
    public VerificationTransition get() {
        return newInstance(graphProvider.get(), repositoryProvider.get());
    }
}
