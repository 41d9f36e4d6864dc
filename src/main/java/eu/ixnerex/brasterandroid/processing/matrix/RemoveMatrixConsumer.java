/*
 * Deletes each image's file as a side effect while clearSelectedTouchdowns streams the frames;
 * doOnNext passes each Image on unchanged.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.image.model.Image;

import io.reactivex.functions.Consumer;

final class RemoveMatrixConsumer implements Consumer<Image> {
   public static final RemoveMatrixConsumer INSTANCE = new RemoveMatrixConsumer();
   
   @Override
   public final void accept(Image it) {
      it.deleteFile();
   }
   
   RemoveMatrixConsumer() {
   }
}
