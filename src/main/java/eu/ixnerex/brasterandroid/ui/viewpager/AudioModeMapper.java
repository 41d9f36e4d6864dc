/*
 * Starts looped playback on each emitted player, with the audio flag captured at construction, and
 * passes on the Observable that loopPlayback returns.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import eu.ixnerex.brasterandroid.ui.animation.VideoPlayer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class AudioModeMapper implements Function<VideoPlayer, Observable<VideoPlayer>> {
    final boolean withAudio;

    AudioModeMapper(boolean withAudio) {
        this.withAudio = withAudio;
    }

    @Override
    public final Observable<VideoPlayer> apply(VideoPlayer videoPlayer) {
        return videoPlayer.loopPlayback(this.withAudio);
    }
}
