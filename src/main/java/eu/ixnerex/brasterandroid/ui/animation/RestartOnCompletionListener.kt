/*
 * Restarts a player as soon as it finishes, so playback loops endlessly; the object holds no
 * state, so one instance serves every player.
 */
package eu.ixnerex.brasterandroid.ui.animation

import android.media.MediaPlayer

internal object RestartOnCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.start()
    }
}
