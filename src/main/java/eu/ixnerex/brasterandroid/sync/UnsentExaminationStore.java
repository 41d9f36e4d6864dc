/*
 * Implements the unsent-examination repository over a blocking requery entity store. Each blocking
 * call is wrapped in Observable.fromCallable, so it runs only on subscription, on the subscribing
 * thread. Insert and update log the entity, while update and delete reduce their result to true;
 * delete removes each matching row's package file from disk before deleting the row itself. The
 * three find methods replace any error with an empty stream, so a failed query looks the same as
 * finding nothing, and findAll and findByUnitId emit rows one at a time in ascending row id.
 */
package eu.ixnerex.brasterandroid.sync;

import io.requery.BlockingEntityStore;
import io.requery.meta.QueryAttribute;
import io.requery.query.Result;
import io.requery.query.Scalar;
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

    private final BlockingEntityStore<io.requery.Persistable> dataStore;

    public UnsentExaminationStore(BlockingEntityStore<io.requery.Persistable> dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Looks the row up again by row id instead of using the passed object, then deletes the file
     * at each match's package path; the boolean result of File.delete is ignored, so a file that
     * is already missing does not stop the row deletion. Closing the Result releases its cursor.
     */
    private final void deleteFiles(UnsentExamination unsentExamination) {
        Result results = (Result) this.dataStore.select(UnsentExamination.class, new QueryAttribute[0]).where(UnsentExaminationEntity.ROWID.eq(Integer.valueOf(unsentExamination.getRowid()))).get();
        Iterator iterator = ((Iterable) results).iterator();

        while (iterator.hasNext()) {
            UnsentExamination examination = (UnsentExamination) iterator.next();
            (new File(examination.getExaminationPackage().getPackagePath())).delete();
        }

        results.close();
    }

    @Override
    public Observable<Boolean> update(UnsentExamination unsentExamination) {
        // The entity returned by dataStore.update is logged and then mapped to true; unlike the
        // find methods, a store failure reaches the subscriber as onError.
        Observable observable = Observable.fromCallable(new Callable() {
            @Override
            public final UnsentExamination call() {
                return (UnsentExamination) UnsentExaminationStore.this.dataStore.update(unsentExamination);
            }
        }).doOnNext(UpdatedLogAction.INSTANCE).map(AlwaysTrueUnsentMapper.INSTANCE);
        return observable;
    }

    @Override
    public Observable<UnsentExamination> insert(UnsentExamination unsentExamination) {
        // Emits the entity returned by dataStore.insert, which carries the generated row id that
        // delete and findByRowid later match on.
        Observable observable = Observable.fromCallable(new Callable() {
            @Override
            public final UnsentExamination call() {
                return (UnsentExamination) UnsentExaminationStore.this.dataStore.insert(unsentExamination);
            }
        }).doOnNext(CreatedLogAction.INSTANCE);
        return observable;
    }

    @Override
    public Observable<Boolean> delete(UnsentExamination unsentExamination) {
        // Files are removed first, then the row. The delete by row id yields the affected count,
        // for example 1 for an existing row or 0 if it is already gone, and either count becomes
        // true.
        Observable observable = Observable
            .fromCallable(new Callable() {
                @Override
                public final Integer call() {
                    deleteFiles(unsentExamination);
                    return (Integer) ((Scalar) UnsentExaminationStore.this
                        .dataStore
                        .delete(UnsentExamination.class)
                        .where(UnsentExaminationEntity.ROWID.eq(Integer.valueOf(unsentExamination.getRowid())))
                        .get()
                    ).value();
            }
        }).doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer it) {
                // Logs the examination captured from the method argument, not the count.
                timber.log.Timber.d("Removed " + unsentExamination + " ");
            }
        }).map(AlwaysTrueIntegerMapper.INSTANCE);
        return observable;
    }

    @Override
    public Observable<UnsentExamination> findAll() {
        // Any failure in the query or the conversion ends this stream empty instead of with an
        // error.
        Observable observable = Observable
            .fromCallable(new Callable() {
                @Override
                public final List<UnsentExamination> call() {
                    // toList reads the whole result into memory so the callable can return a List;
                    // flatMapIterable then emits its elements one at a time.
                    return ((Result) (UnsentExaminationStore.this
                        .dataStore
                        .select(UnsentExamination.class, new QueryAttribute[0])
                        .orderBy(UnsentExaminationEntity.ROWID.asc())
                    ).get()).toList();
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
                    // Same shape as findAll with an added unit filter; both list mappers return
                    // the list unchanged.
                    return ((Result) (UnsentExaminationStore.this
                        .dataStore
                        .select(UnsentExamination.class, new QueryAttribute[0]).where(UnsentExaminationEntity.UNIT_ID.eq(unitId))
                        .orderBy(UnsentExaminationEntity.ROWID.asc())
                    ).get()).toList();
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
                    // A missing row ends in an empty Observable, whether first() throws or yields
                    // null, which fromCallable rejects; any other failure ends the same way, so
                    // callers cannot tell the two apart.
                    return (UnsentExamination) ((Result) UnsentExaminationStore.this
                        .dataStore
                        .select(UnsentExamination.class, new QueryAttribute[0])
                        .where(UnsentExaminationEntity.ROWID.eq(Integer.valueOf(rowid)))
                        .get()
                    ).first();
                }
            }
        )
            .onErrorResumeNext(Observable.empty());
        return observable;
    }
}
