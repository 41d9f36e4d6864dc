/*
 * Fetches patient features from FeaturesApi, maps them to entities with PatientFeaturesMapper, and
 * replaces the repository contents with each fetched list. The resulting stream is passed to
 * ObservableUtilsKt.emitTrueWhenCompletedObservable, and its Boolean emissions and errors are
 * logged by the Sync consumers. Any error is turned into a true value by SyncErrorFallback. The
 * whole chain runs on the IO scheduler and starts only when subscribed to.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import eu.ixnerex.brasterandroid.model.FeaturesApi;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PatientFeaturesSynchronizer {

    private final FeaturesApi patientFeaturesService;
    private final PatientFeatureRepository patientFeatureRepository;

    public PatientFeaturesSynchronizer(FeaturesApi patientFeaturesService,
        PatientFeatureRepository patientFeatureRepository) {
        Intrinsics.checkParameterIsNotNull(patientFeaturesService, "patientFeaturesService");
        Intrinsics.checkParameterIsNotNull(patientFeatureRepository, "patientFeatureRepository");
        this.patientFeaturesService = patientFeaturesService;
        this.patientFeatureRepository = patientFeatureRepository;
    }

    public final Observable<Boolean> synchronize() {
        // Nothing runs until the returned Observable is subscribed to; this only builds the chain.
        Observable featuresObservable = patientFeaturesService.fetchFeatures()
            .map(PatientFeaturesMapper.INSTANCE)
            .doOnNext(new Consumer<List<? extends PatientFeature>>() {
                @Override
                public final void accept(List<? extends PatientFeature> list) {
                    // invalidate runs before save, so after each fetched list the store holds only
                    // that list, not older rows mixed with new ones.
                    getRepository(PatientFeaturesSynchronizer.this).invalidate();
                    PatientFeatureRepository repository = getRepository(PatientFeaturesSynchronizer.this);
                    Intrinsics.checkExpressionValueIsNotNull(list, "patientFeatures");
                    // save blocks until the insert ends. It runs on the IO thread chosen by
                    // subscribeOn below.
                    repository.save(list);
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(featuresObservable, "patientFeaturesService.g\u2026es)\n                    }");

        // The order matters. doOnError sits before onErrorReturn, so an error is logged and then
        // replaced by a true value, and the stream ends normally. As a result, a subscriber sees
        // true after a failure as well as after a success.
        Observable result = ObservableUtilsKt.emitTrueWhenCompletedObservable(featuresObservable)
            .doOnNext(SyncSuccessConsumer.INSTANCE)
            .doOnError(SyncErrorConsumer.INSTANCE)
            .onErrorReturn(SyncErrorFallback.INSTANCE)
            .subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(result, "patientFeaturesService.g\u2026scribeOn(Schedulers.io())");

        return result;
    }

    // Accessor used by the anonymous consumer above.
    public static final PatientFeatureRepository getRepository(PatientFeaturesSynchronizer synchronizer) {
        return synchronizer.patientFeatureRepository;
    }
}
