/*
 * Calls play() on each emitted player and flattens the Observable it returns into the loader's
 * chain, right after the show-triggered playback step.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import eu.ixnerex.brasterandroid.ui.animation.VideoPlayer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class PrepareVideoMapper implements Function<VideoPlayer, Observable<VideoPlayer>> {
    public static final PrepareVideoMapper INSTANCE = new PrepareVideoMapper();

    PrepareVideoMapper() {
    }

    @Override
    public final Observable<VideoPlayer> apply(VideoPlayer videoPlayer) {
        return videoPlayer.play();
    }
}
