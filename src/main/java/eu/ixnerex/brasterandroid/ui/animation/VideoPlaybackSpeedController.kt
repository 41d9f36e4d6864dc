/*
 * At speed 1, playbackParams is left unset. Any other value rewrites the player's current params
 * with only the speed changed, keeping their other settings.
 */
package eu.ixnerex.brasterandroid.ui.animation

import android.media.MediaPlayer

/**
 * Sets the playback speed of each prepared player; at the default speed 1 the player is left as
 * it is.
 */
class VideoPlaybackSpeedController(private val speed: Float = 1f) {

    fun onPlayerPrepared(player: MediaPlayer) {
        if (speed != 1f) {
            player.playbackParams = player.playbackParams.setSpeed(speed)
        }
    }
}
