/*
 * Each method returns an Observable of the player itself, so calls chain through flatMap. What the
 * flags do is decided by the implementation.
 */
package eu.ixnerex.brasterandroid.ui.animation

import io.reactivex.Observable

/**
 * Video playback on a VideoView (VideoPlayerImpl); each step emits the player when done, so the
 * steps chain (see VideoLoader).
 */
interface VideoPlayer {
    fun playWhenShown(shouldDelay: Boolean): Observable<VideoPlayer>

    fun play(): Observable<VideoPlayer>

    fun pause2(): Observable<VideoPlayer>

    fun loopPlayback(loopPlayback: Boolean): Observable<VideoPlayer>

    fun resume(): Observable<VideoPlayer>
}
