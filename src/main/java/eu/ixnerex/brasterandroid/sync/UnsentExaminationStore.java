package eu.ixnerex.brasterandroid.sync;

import h.c.u.p;
import h.c.w.l0;
import h.c.w.p0;
import h.c.w.z;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Provides data access for unsent examinations.
 */
public final class UnsentExaminationStore implements UnsentExaminationRepository {

    private final h.c.a<io.requery.Persistable> dataStore;

    public UnsentExaminationStore(h.c.a<io.requery.Persistable> dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Deletes the package file on disk for each row with this row id; File.delete's result is
     * ignored, so a missing file does not stop the loop.
     */
    private final void deleteFiles(UnsentExamination unsentExamination) {
        l0 results = (l0) this.dataStore.a(UnsentExamination.class, new p[0]).a(UnsentExaminationEntity.ROWID.a(Integer.valueOf(unsentExamination.getRowid()))).get();
        Iterator iterator = ((Iterable) results).iterator();

        while (iterator.hasNext()) {
            UnsentExamination examination = (UnsentExamination) iterator.next();
            (new File(examination.getExaminationPackage().getPackagePath())).delete();
        }

        // Closes the result only after the loop; an exception during iteration would skip this.
        results.close();
    }

    @Override
    public Observable<Boolean> update(UnsentExamination unsentExamination) {
        Observable observable = Observable.fromCallable(new Callable() {
            @Override
            public final UnsentExamination call() {
                return (UnsentExamination) UnsentExaminationStore.this.dataStore.a(unsentExamination);
            }
        }).doOnNext(UpdatedLogAction.INSTANCE).map(AlwaysTrueUnsentMapper.INSTANCE);
        return observable;
    }

    @Override
    public Observable<UnsentExamination> insert(UnsentExamination unsentExamination) {
        Observable observable = Observable.fromCallable(new Callable() {
            @Override
            public final UnsentExamination call() {
                return (UnsentExamination) UnsentExaminationStore.this.dataStore.b(unsentExamination);
            }
        }).doOnNext(CreatedLogAction.INSTANCE);
        return observable;
    }

    @Override
    public Observable<Boolean> delete(UnsentExamination unsentExamination) {
        Observable observable = Observable
            .fromCallable(new Callable() {
                @Override
                public final Integer call() {
                    // Files go first, while the row still exists to look up their paths; after the
                    // row is deleted the paths can no longer be found.
                    deleteFiles(unsentExamination);
                    return (Integer) ((p0) UnsentExaminationStore.this
                        .dataStore
                        .a(UnsentExamination.class)
                        .a(UnsentExaminationEntity.ROWID.a(Integer.valueOf(unsentExamination.getRowid())))
                        .get()
                    ).value();
            }
        }).doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer it) {
                timber.log.Timber.d("Removed " + unsentExamination + " ");
            }
        }).map(AlwaysTrueIntegerMapper.INSTANCE);
        return observable;
    }

    @Override
    public Observable<UnsentExamination> findAll() {
        Observable observable = Observable
            .fromCallable(new Callable() {
                @Override
                public final List<UnsentExamination> call() {
                    return ((l0) ((z) UnsentExaminationStore.this
                        .dataStore
                        .a(UnsentExamination.class, new p[0])
                        .a(UnsentExaminationEntity.ROWID.a())
                    ).get()).q();
                }
            }
        )
            .flatMapIterable(UnsentListCopier.INSTANCE)
            .onErrorResumeNext(Observable.empty());
        return observable;
    }

    @Override
    public Observable<UnsentExamination> findByUnitId(final Integer unitId) {
        Observable observable = Observable
            .fromCallable(new Callable() {
                @Override
                public final List<UnsentExamination> call() {
                    return ((l0) ((z) UnsentExaminationStore.this
                        .dataStore
                        .a(UnsentExamination.class, new p[0]).a(UnsentExaminationEntity.UNIT_ID.a(unitId))
                        .a(UnsentExaminationEntity.ROWID.a())
                    ).get()).q();
                }
            }
        )
            .flatMapIterable(UnsentListMapper.INSTANCE)
            .onErrorResumeNext(Observable.empty());
        return observable;
    }

    @Override
    public Observable<UnsentExamination> findByRowid(final int rowid) {
        Observable observable = Observable
            .fromCallable(new Callable() {
                @Override
                public final UnsentExamination call() {
                    return (UnsentExamination) ((l0) UnsentExaminationStore.this
                        .dataStore
                        .a(UnsentExamination.class, new p[0])
                        .a(UnsentExaminationEntity.ROWID.a(Integer.valueOf(rowid)))
                        .get()
                    ).first();
                }
            }
        )
            .onErrorResumeNext(Observable.empty());
        return observable;
    }
}
