/*
 * Passes only COMPLETED seek states, so a seek stream forwards just its finish signal.
 */
package eu.ixnerex.brasterandroid.ui.animation

import io.reactivex.functions.Predicate

internal object CompletedFilter : Predicate<VideoPlayerImpl.SeekState> {
    override fun test(it: VideoPlayerImpl.SeekState) = it == VideoPlayerImpl.SeekState.COMPLETED
}
