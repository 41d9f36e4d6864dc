/*
 * Wraps a touchdown's frame list in a one-item Observable so clearSelectedTouchdowns can flatMap
 * each stored touchdown into its image list. The list is emitted whole; its elements are not
 * emitted one by one.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;
import eu.ixnerex.image.model.Image;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class MatrixToList implements Function<TouchdownFrameList, Observable<List<Image>>> {
   public static final MatrixToList INSTANCE = new MatrixToList();
   
   @Override
   public final Observable<List<Image>> apply(TouchdownFrameList it) {
      Observable<List<Image>> frames = Observable.<List<Image>>fromArray(new List[]{it.getFrames()});
      return frames;
   }
   
   MatrixToList() {
   }
}
