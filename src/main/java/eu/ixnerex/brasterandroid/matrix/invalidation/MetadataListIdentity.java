/*
 * Returns each list unchanged; MatrixSelectionStep passes it to flatMapIterable, which then emits
 * the list's ImageFileMetadata entries one by one, so an empty list emits nothing.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.matrix.invalidation.MatrixSelectionStep.ImageFileMetadata;

import io.reactivex.functions.Function;

import java.util.List;

final class MetadataListIdentity implements Function<List<ImageFileMetadata>, List<ImageFileMetadata>> {
    public static final MetadataListIdentity INSTANCE;

    @Override
    public final List<ImageFileMetadata> apply(List<ImageFileMetadata> it) {
        return it;
    }

    MetadataListIdentity() {
    }

    static {
        MetadataListIdentity instance = new MetadataListIdentity();
        INSTANCE = instance;
    }
}
