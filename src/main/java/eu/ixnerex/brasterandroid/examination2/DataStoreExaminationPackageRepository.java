/*
 * Stores at most one examination package in a requery reactive entity store. save first counts the
 * stored packages and refuses to insert unless the count is zero. getExaminationPackage returns a
 * lazy Maybe of the selected row, and clear deletes every package row at once. All three calls
 * share the one injected store, and the write calls block the caller until they finish.
 */
package eu.ixnerex.brasterandroid.examination2;

import io.reactivex.Maybe;
import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.reactivex.ReactiveResult;
import io.requery.reactivex.ReactiveScalar;

import kotlin.jvm.internal.Intrinsics;

public final class DataStoreExaminationPackageRepository implements ExaminationPackageRepository {

    private final io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore;

    // constructors
    public DataStoreExaminationPackageRepository(io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore) {
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    /**
     * Reports empty when the count is exactly 0, and also when counting throws, in which case save
     * goes ahead. A null count reports not empty, so save then refuses.
     */
    private final boolean isEmpty() {
        boolean out;
        try {
            ReactiveScalar result = (ReactiveScalar) dataStore.count(ExaminationPackage.class).get();
            Integer count = (Integer) result.value();
            out = count != null && count.intValue() == 0;
        }
        catch (Throwable ex) {
            out = true;
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    // Implementation of ExaminationPackageRepository
    @Override
    public void save(ExaminationPackage examinationPackage) {
        Intrinsics.checkParameterIsNotNull(examinationPackage, "examinationPackage");
        // A second save with a package already stored throws here, before anything is inserted.
        if (!this.isEmpty()) {
            throw new IllegalStateException("There could be only one ExaminationPackage");
        }
        // blockingGet waits for the insert, so save returns only once the row is written, and a
        // failure surfaces as an exception here.
        dataStore.insert(examinationPackage).blockingGet();
    }

    @Override
    public Maybe<ExaminationPackage> getExaminationPackage() {
        ReactiveResult op = (ReactiveResult) dataStore.select(ExaminationPackage.class, new QueryAttribute[0]).get();
        Maybe maybe = op.maybe();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "dataStore.select(Examina\u2026class.java).get().maybe()");
        return maybe;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void clear() {
        ReactiveScalar op = (ReactiveScalar) dataStore.delete(ExaminationPackage.class).get();
        // value() runs the delete synchronously; without it the delete query is only built and
        // never executed.
        op.value();
    }
}
