/*
 * Completion logic for the VERIFICATION step. When the step completes, onComplete checks whether
 * the package repository currently yields an examination package. If one is present, it emits the
 * graph's finish states. If none is, it falls back to the standard completion inherited from
 * StandardTransition.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.examination.transition.StandardTransition;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

/**
 * @see VerificationTransitionFactory
 */
public final class VerificationTransition extends StandardTransition {
    /**
     * isEmpty emits true when the repository's package source completes without an item, so
     * NegateBoolean turns this into true exactly when a package exists.
     */
    private final Observable<Boolean> shouldFinish() {
        return this.examinationPackageRepository
                .getExaminationPackage().isEmpty().map(NegateBoolean.INSTANCE).toObservable();
    }

    private final Observable<GraphState> currentStep() {
        return this.graph.finish();
    }

    @Override
    public Observable<GraphState> onComplete() {
        Observable result = this.shouldFinish()
                .flatMap(new Function<Boolean, Observable<GraphState>>() {
                    @Override
                    public Observable<GraphState> apply(Boolean it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // defer builds the chosen Observable only when flatMap subscribes, so
                        // graph.finish() or the parent's onComplete is invoked only for the branch
                        // actually taken.
                        return Observable.defer(new Callable<Observable<GraphState>>() {
                            @Override
                            public Observable<GraphState> call() {
                                Boolean value = it;
                                Intrinsics.checkExpressionValueIsNotNull(value, "it");
                                // Example: a stored package makes shouldFinish emit true, so the
                                // chain continues with graph.finish(); with no package it emits
                                // false, and the parent's onComplete decides the next state.
                                return value.booleanValue() ? currentStep() : VerificationTransition.super.onComplete();
                            }
                        });
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "shouldFinish()\n         \u2026tep() }\n                }");
        return result;
    }

    // ----------
    // Properties.
    // ----------

    private final GraphStateController graph;
    /**
     * Source of the stored examination package; its presence alone decides which branch onComplete
     * takes.
     */
    private final ExaminationPackageRepository examinationPackageRepository;

    // ------------
    // Initializing.
    // ------------

    public VerificationTransition(GraphStateController graph,
                                      ExaminationPackageRepository examinationPackageRepository) {
        super(graph);
        Intrinsics.checkParameterIsNotNull(graph, "graph");
        Intrinsics.checkParameterIsNotNull(examinationPackageRepository, "examinationPackageRepository");
        this.graph = graph;
        this.examinationPackageRepository = examinationPackageRepository;
    }
}
