/*
 * Turns MediaPlayer's seek-complete callback into an Rx emission: it emits COMPLETED and then
 * completes. Each listener instance therefore covers one seek only.
 */
package eu.ixnerex.brasterandroid.ui.animation

import android.media.MediaPlayer
import eu.ixnerex.brasterandroid.ui.animation.VideoPlayerImpl.SeekState
import io.reactivex.ObservableEmitter
import timber.log.Timber

/**
 * Emits [SeekState.COMPLETED] and completes once the player finishes seeking.
 */
internal class SeekCompleteListener(private val emitter: ObservableEmitter<SeekState>) : MediaPlayer.OnSeekCompleteListener {

    override fun onSeekComplete(mp: MediaPlayer?) {
        Timber.d("Seek completed")
        emitter.onNext(SeekState.COMPLETED)
        // Completing the emitter also disposes it, which runs the cancellable set in seekStates
        // and clears this listener from the player.
        emitter.onComplete()
    }
}
