/*
 * Casts each input message to a DataMessage. A message of any other type throws
 * ClassCastException, so upstream must deliver only data messages, and a null message throws
 * before the cast.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.camera.spec.DataMessage;
import eu.ixnerex.camera.spec.InputMessage;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ImageMessageMapper<T, R> implements Function {
    public static final ImageMessageMapper INSTANCE = new ImageMessageMapper();

    @Override
    public Object apply(Object o1) {
        return toImageMessage((InputMessage) o1);
    }

    public final DataMessage toImageMessage(InputMessage it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return (DataMessage)it;
    }
}
