/*
 * Calls playWhenShown(true) on each emitted player and passes on the resulting Observable; in
 * VideoLoader it runs right after the looping step.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import eu.ixnerex.brasterandroid.ui.animation.VideoPlayer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class StartPlaybackMapper implements Function<VideoPlayer, Observable<VideoPlayer>> {
    public static final StartPlaybackMapper INSTANCE = new StartPlaybackMapper();

    StartPlaybackMapper() {
    }

    @Override
    public final Observable<VideoPlayer> apply(VideoPlayer videoPlayer) {
        return videoPlayer.playWhenShown(true);
    }
}
