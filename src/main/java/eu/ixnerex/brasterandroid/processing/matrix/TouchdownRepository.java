/*
 * Stores the left and right touchdown frame lists in PreferenceStorage under two fixed keys and
 * exposes reads, writes and checks on them as Rx streams. Each observe method reads storage at the
 * moment it is called, not when its result is subscribed. The range checks compare the frame count
 * of the last emitted list with the injected minSize and maxSize bounds, and observeTouchdownPair
 * zips both sides. clearSelectedTouchdowns deletes the image files of both stored lists and then
 * writes null under both keys. Each save performs its write only on subscription.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;
import eu.ixnerex.brasterandroid.examination2.PreferenceStorage;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.image.model.Image;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

public class TouchdownRepository {
   private final int maxSize;
   private final int minSize;
   private final PreferenceStorage restoreRepository;
   
   public static final int access$getMinSize$p(TouchdownRepository repository) {
      return repository.minSize;
   }
   
   public static final int access$getMaxSize$p(TouchdownRepository repository) {
      return repository.maxSize;
   }
   
   public static final PreferenceStorage access$getRestoreRepository$p(TouchdownRepository repository) {
      return repository.restoreRepository;
   }
   
   public final Maybe<Boolean> isRightTouchdownInRange() {
      // lastElement keeps only the final emission, so if the read emits nothing the Maybe
      // completes empty rather than emitting false. Both bounds are inclusive. Example: with
      // minSize 4 and maxSize 8, a list of 4 or 8 frames gives true, and 3 or 9 frames gives
      // false.
      Maybe<Boolean> inRange = this.observeRightTouchdown().lastElement().map(new Function<TouchdownFrameList, Boolean>() {
         @Override
         public Boolean apply(TouchdownFrameList it) {
            int min = TouchdownRepository.this.minSize;
            int max = TouchdownRepository.this.maxSize;
            int size = it.getFrames().size();
            return min <= size && max >= size;
         }
      }).onErrorReturn(RightErrorFallback.INSTANCE);
      return inRange;
   }
   
   public final Maybe<Boolean> isLeftTouchdownInRange() {
      // Same inclusive check as the right side; LeftErrorFallback turns any error, including one
      // thrown by getFrames, into false.
      Maybe<Boolean> inRange = this.observeLeftTouchdown().lastElement().map(new Function<TouchdownFrameList, Boolean>() {
         @Override
         public Boolean apply(TouchdownFrameList it) {
            int min = TouchdownRepository.this.minSize;
            int max = TouchdownRepository.this.maxSize;
            int size = it.getFrames().size();
            return min <= size && max >= size;
         }
      }).onErrorReturn(LeftErrorFallback.INSTANCE);
      return inRange;
   }
   
   public final Observable<TouchdownFrameList> observeLeftTouchdown() {
      // The value handed to observableOf is read from storage here, once per call, so every
      // subscriber to this Observable sees that single read.
      Observable<TouchdownFrameList> touchdown = ObservableUtilsKt.observableOf(this.restoreRepository.get("SP_KEY_LEFT_SELECT_MATRIX", TouchdownFrameList.class));
      return touchdown;
   }
   
   public final Observable<TouchdownFrameList> observeRightTouchdown() {
      Observable<TouchdownFrameList> touchdown = ObservableUtilsKt.observableOf(this.restoreRepository.get("SP_KEY_RIGHT_SELECT_MATRIX", TouchdownFrameList.class));
      return touchdown;
   }
   
   public final Observable<MatrixSelectionTouchdowns> observeTouchdownPair() {
      // zip pairs emissions by position and stops at the shorter side, so if either side emits
      // nothing the result is empty and switchIfEmpty turns that into EmptyTouchdownException. The
      // exception object is created on every call, even when it is not used.
      Observable<MatrixSelectionTouchdowns> pair = Observable.zip(this.observeLeftTouchdown(), this.observeRightTouchdown(), TouchdownPairCombiner.INSTANCE).switchIfEmpty(Observable.<MatrixSelectionTouchdowns>error(new EmptyTouchdownException("One of touchdowns is null")));
      return pair;
   }
   
   public final Observable<Boolean> clearLeftTouchdown() {
      // Writing null is how a side is cleared; it still goes through put under the side's key.
      return this.saveLeftTouchdown((TouchdownFrameList) null);
   }
   
   public final Observable<Boolean> clearRightTouchdown() {
      return this.saveRightTouchdown((TouchdownFrameList) null);
   }
   
   public Observable<Boolean> clearSelectedTouchdowns() {
      // Both sides' lists are merged so that the images of left and right pass through one delete
      // stream.
      Observable<TouchdownFrameList> merged = Observable.merge(this.observeLeftTouchdown(), this.observeRightTouchdown());
      Observable<List<Image>> frameLists = merged.flatMap(MatrixToList.INSTANCE);
      Function<List<Image>, List<Image>> toFrames = ListIdentity.INSTANCE;
      Observable<Image> frames = frameLists.flatMapIterable(toFrames);
      Consumer<Image> removeFrame = RemoveMatrixConsumer.INSTANCE;
      frames = frames.doOnNext(removeFrame);
      // removed is built by emitTrueWhenCompletedObservable from the deleting stream. Because the
      // stream is lazy, no file is deleted until the returned Observable is subscribed.
      Observable removed = ObservableUtilsKt.emitTrueWhenCompletedObservable(frames);
      Function<Boolean, Observable<Boolean>> clearBoth = new Function<Boolean, Observable<Boolean>>() {
         @Override
         public Observable<Boolean> apply(Boolean it) {
            // Runs once for each value removed emits; zipAll combines the two null writes so that
            // both keys are cleared.
            return ObservableUtilsKt.zipAll(TouchdownRepository.this.clearLeftTouchdown(), TouchdownRepository.this.clearRightTouchdown());
         }
      };
      Observable<Boolean> cleared = removed.flatMap(clearBoth);
      return cleared;
   }
   
   private final Observable<Boolean> saveTouchdown(final TouchdownFrameList touchdown, final String key) {
      // fromCallable defers the put until subscription and then emits true; if put throws, the
      // Observable errors instead of emitting.
      Observable<Boolean> saved = Observable.fromCallable(new Callable<Boolean>() {
         @Override
         public Boolean call() {
            TouchdownRepository.this.restoreRepository.put(key, touchdown);
            return true;
         }
      });
      return saved;
   }
   
   public Observable<Boolean> saveLeftTouchdown(TouchdownFrameList touchdown) {
      return this.saveTouchdown(touchdown, "SP_KEY_LEFT_SELECT_MATRIX");
   }
   
   public Observable<Boolean> saveRightTouchdown(TouchdownFrameList touchdown) {
      return this.saveTouchdown(touchdown, "SP_KEY_RIGHT_SELECT_MATRIX");
   }
   
   /**
    * minSize and maxSize are the inclusive frame-count bounds for both range checks; if minSize is
    * greater than maxSize, every check yields false.
    */
   public TouchdownRepository(PreferenceStorage restoreRepository, int minSize, int maxSize) {
      super();
      this.restoreRepository = restoreRepository;
      this.minSize = minSize;
      this.maxSize = maxSize;
   }
}
