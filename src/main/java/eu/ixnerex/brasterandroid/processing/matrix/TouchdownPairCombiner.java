/*
 * Zip function for observeTouchdownPair. It takes one left and one right touchdown emitted
 * together and packs them, left first, into a MatrixSelectionTouchdowns. zip calls it only when
 * both sides have an item.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;

import io.reactivex.functions.BiFunction;

final class TouchdownPairCombiner implements BiFunction<TouchdownFrameList, TouchdownFrameList, MatrixSelectionTouchdowns> {
   public static final TouchdownPairCombiner INSTANCE = new TouchdownPairCombiner();
   
   @Override
   public final MatrixSelectionTouchdowns apply(TouchdownFrameList left, TouchdownFrameList right) {
      return new MatrixSelectionTouchdowns(left, right);
   }
   
   TouchdownPairCombiner() {
   }
}
