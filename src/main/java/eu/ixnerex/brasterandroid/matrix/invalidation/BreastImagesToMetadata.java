/*
 * Turns one breast side and its touchdown frames into a single list of ImageFileMetadata, one
 * entry per frame, each tagged with that side; MatrixSelectionStep applies it to each side in
 * turn.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;
import eu.ixnerex.brasterandroid.matrix.invalidation.MatrixSelectionStep.ImageFileMetadata;
import eu.ixnerex.image.model.Image;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

final class BreastImagesToMetadata implements Function<Pair<? extends Breast, TouchdownFrameList>, Observable<List<ImageFileMetadata>>> {
    public static final BreastImagesToMetadata INSTANCE;

    @Override
    public final Observable<List<ImageFileMetadata>> apply(Pair<? extends Breast, TouchdownFrameList> imagesPair) {
        Iterable<Image> frames = imagesPair.getSecond().getFrames();
        List<ImageFileMetadata>[] lists = new List[1];
        // Presized to the frame count when frames is a collection, else to 10.
        ArrayList<ImageFileMetadata> metadata = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frames, 10));
        for (Image image : frames) {
            metadata.add(new ImageFileMetadata(imagesPair.getFirst(), image));
        }

        // The one-slot array makes fromArray emit the whole list as one item, even when the list
        // is empty.
        lists[0] = metadata;
        return Observable.fromArray(lists);
    }

    BreastImagesToMetadata() {
    }

    static {
        BreastImagesToMetadata instance = new BreastImagesToMetadata();
        INSTANCE = instance;
    }
}
