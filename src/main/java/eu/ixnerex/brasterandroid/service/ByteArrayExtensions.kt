/*
 * Chunks are fresh copies, handed over in order: 10 bytes in chunks of 4 gives 4, 4 and 2. An
 * empty array never calls action.
 */
@file:JvmName("ByteArrayExtensionsKt")

package eu.ixnerex.brasterandroid.service

/**
 * Hands the array to [action] in consecutive pieces of at most [chunkSize] bytes.
 */
fun ByteArray.forEachChunk(chunkSize: Int, action: (ByteArray) -> Unit) {
    var start = 0
    while (start < size) {
        val end = minOf(start + chunkSize, size)
        action(copyOfRange(start, end))
        start = end
    }
}
