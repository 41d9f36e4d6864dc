/*
 * Maps a packet size to a chunk payload size by subtracting the command header size, as one shared
 * stateless mapping step.
 */
package eu.ixnerex.firmware;

import eu.ixnerex.a.protocol.Command;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ChunkSizeAdjuster implements Function<Integer, Integer> {
    public static final ChunkSizeAdjuster INSTANCE = new ChunkSizeAdjuster();

    @Override
    public final Integer apply(Integer it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The result is zero or negative when the input is no larger than the header size.
        return it - Command.Companion.getHeaderSize();
    }
}
