/*
 * Returns its list unchanged; clearSelectedTouchdowns passes it to flatMapIterable so that each
 * Image in a frame list is emitted separately.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.image.model.Image;

import io.reactivex.functions.Function;

import java.util.List;

final class ListIdentity implements Function<List<Image>, List<Image>> {
   public static final ListIdentity INSTANCE = new ListIdentity();
   
   @Override
   public final List<Image> apply(List<Image> it) {
      return it;
   }
   
   ListIdentity() {
   }
}
