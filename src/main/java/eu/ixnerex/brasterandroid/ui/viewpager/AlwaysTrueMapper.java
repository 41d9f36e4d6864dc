/*
 * Maps any VideoPlayer emission to true, so the loader's chain ends in a Boolean whatever player
 * arrives.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import eu.ixnerex.brasterandroid.ui.animation.VideoPlayer;

import io.reactivex.functions.Function;

final class AlwaysTrueMapper implements Function<VideoPlayer, Boolean> {
    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper();

    AlwaysTrueMapper() {
    }

    @Override
    public final Boolean apply(VideoPlayer videoPlayer) {
        return true;
    }
}
