/*
 * Passes only INITIALIZED seek states, which mark the point where a seek listener is ready for the
 * seek call.
 */
package eu.ixnerex.brasterandroid.ui.animation

import io.reactivex.functions.Predicate

internal object InitializedFilter : Predicate<VideoPlayerImpl.SeekState> {
    override fun test(it: VideoPlayerImpl.SeekState) = it == VideoPlayerImpl.SeekState.INITIALIZED
}
