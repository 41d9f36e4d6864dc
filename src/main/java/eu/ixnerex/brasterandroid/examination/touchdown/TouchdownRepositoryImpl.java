/*
 * Stores one touchdown frame list per breast and quadrant, and finds a stored one whose frame
 * count lies in a configured range. storeTouchdown clears matching records through invalidate and
 * inserts the new record in the same transaction on the blocking store. invalidate deletes each
 * matched record's frame image files and then its rows. Reads go through the reactive store:
 * getTouchdowns streams every record, and getMatchingTouchdown filters that stream by frame count.
 */
package eu.ixnerex.brasterandroid.examination.touchdown;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;
import eu.ixnerex.image.model.Image;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import io.requery.query.Expression;
import io.requery.query.LogicalCondition;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class TouchdownRepositoryImpl implements TouchdownRepository {
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final BlockingEntityStore<Persistable> dataStore;
    /**
     * Inclusive bounds on the number of frames a touchdown must have to be returned by
     * getMatchingTouchdown.
     */
    private final int minCount;
    private final int maxCount;

    public TouchdownRepositoryImpl(
            ReactiveEntityStore<Persistable> rxDataStore,
            BlockingEntityStore<Persistable> dataStore,
            int minCount,
            int maxCount
    ) {
        this.rxDataStore = rxDataStore;
        this.dataStore = dataStore;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public void invalidate(Breast breast, Quadrant quadrant) {
        LogicalCondition<? extends Expression<Breast>, ?> breastCondition = this.breastCriteria(breast);
        LogicalCondition<? extends Expression<Quadrant>, ?> quadrantCondition = this.quadrantCriteria(quadrant);
        // Records are loaded first so that their frame files can be removed before the rows that
        // reference them are deleted.
        List<ExaminationTouchdownModel> touchdowns = this.queryTouchdowns(breastCondition, quadrantCondition);
        this.deleteTouchdowns(touchdowns);
        // The delete uses the same two conditions as the query, and its affected-row count is
        // logged.
        timber.log.Timber.d("Removed "
                + this.dataStore.delete(ExaminationTouchdownModel.class).where(breastCondition).and(quadrantCondition).get().value()
                + " items.");
    }

    @Override
    public Observable<ExaminationTouchdownModel> getTouchdowns() {
        // fromCallable defers the select until subscription, so each subscriber runs a fresh
        // query; concatMap then emits that result's rows in order.
        Observable<ExaminationTouchdownModel> touchdowns = Observable.fromCallable(new Callable<ReactiveResult<ExaminationTouchdownModel>>() {
            @Override
            public final ReactiveResult<ExaminationTouchdownModel> call() {
                return rxDataStore.select(ExaminationTouchdownModel.class).get();
            }
        }).concatMap(TouchdownObservableMapper.INSTANCE);
        return touchdowns;
    }

    private final List<ExaminationTouchdownModel> queryTouchdowns(LogicalCondition<? extends Expression<Breast>, ?> breastCriteria, LogicalCondition<? extends Expression<Quadrant>, ?> quadrantCriteria) {
        Result<ExaminationTouchdownModel> touchdownImages = this.dataStore.select(ExaminationTouchdownModel.class).where(breastCriteria).and(quadrantCriteria).get();
        List<ExaminationTouchdownModel> touchdowns = touchdownImages.toList();
        // Closing releases the query result once its rows are in the list.
        touchdownImages.close();
        return touchdowns;
    }

    /**
     * A null breast becomes notNull, which matches every row because the column is declared
     * non-nullable. For example, invalidate(null, quadrant) clears that quadrant for every breast.
     */
    private final LogicalCondition<? extends Expression<Breast>, ?> breastCriteria(Breast breast) {
        if (breast != null) {
            return ExaminationTouchdownEntity.BREAST.eq(breast);
        } else {
            return ExaminationTouchdownEntity.BREAST.notNull();
        }
    }

    private final LogicalCondition<? extends Expression<Quadrant>, ?> quadrantCriteria(Quadrant quadrant) {
        if (quadrant != null) {
            return ExaminationTouchdownEntity.QUADRANT.eq(quadrant);
        } else {
            return ExaminationTouchdownEntity.QUADRANT.notNull();
        }
    }

    @Override
    public Observable<Boolean> storeTouchdown(final Breast breast, final Quadrant quadrant, final TouchdownFrameList touchdown) {
        Observable<Boolean> stored = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                final ExaminationTouchdownEntity entity = new ExaminationTouchdownEntity();
                entity.setBreast(breast);
                entity.setQuadrant(quadrant);
                entity.setTouchdown(touchdown);
                // The entity's text comes from toString, which delegates to the proxy.
                timber.log.Timber.d("Storing touchdown " + entity + ".");
                // Invalidate and insert share one transaction, so removing the old rows and
                // inserting the new row commit or roll back together.
                dataStore.runInTransaction(new Callable<ExaminationTouchdownEntity>() {
                    @Override
                    public final ExaminationTouchdownEntity call() {
                        invalidate(breast, quadrant);
                        return dataStore.insert(entity);
                    }
                });
                // true is emitted once the transaction returns; a thrown exception reaches the
                // subscriber as onError instead.
                return true;
            }
        });
        return stored;
    }

    @Override
    public Maybe<ExaminationTouchdownModel> getMatchingTouchdown() {
        Maybe<ExaminationTouchdownModel> matchingTouchdown = this.getTouchdowns().filter(new Predicate<ExaminationTouchdownModel>() {
            @Override
            public final boolean test(ExaminationTouchdownModel it) {
                int minFrames = minCount;
                int maxFrames = maxCount;
                int frameCount = it.getTouchdown().getFrames().size();
                // Both bounds are inclusive: with minCount 3 and maxCount 5, lists of 3, 4 or 5
                // frames pass, while lists of 2 or 6 do not.
                return minFrames <= frameCount && maxFrames >= frameCount;
            }
        }).lastElement();
        return matchingTouchdown;
    }

    /**
     * Gathers every frame of every given record first, then deletes each frame's file; the rows
     * themselves are left for the caller to delete.
     */
    private final void deleteTouchdowns(List<? extends ExaminationTouchdownModel> touchdowns) {
        ArrayList<Image> frames = new ArrayList<>();
        Iterator<? extends ExaminationTouchdownModel> touchdownIterator = touchdowns.iterator();

        while (touchdownIterator.hasNext()) {
            ExaminationTouchdownModel touchdown = touchdownIterator.next();
            frames.addAll(touchdown.getTouchdown().getFrames());
        }

        Iterator<Image> frameIterator = frames.iterator();

        while (frameIterator.hasNext()) {
            Image frame = frameIterator.next();
            frame.deleteFile();
        }

    }
}
