/*
 * Checks whether the VideoView is visible through ViewUtils.isGlobalVisible. If it is not, the
 * player is paused through pause2 and the chain continues with that Observable; otherwise the
 * player passes on unchanged.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import android.widget.VideoView;

import eu.ixnerex.brasterandroid.ui.animation.VideoPlayer;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class VideoSourceResolver implements Function<VideoPlayer, Observable<VideoPlayer>> {
    final VideoView videoView;

    VideoSourceResolver(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final Observable<VideoPlayer> apply(VideoPlayer videoPlayer) {
        if (!ViewUtils.isGlobalVisible(this.videoView)) {
            return videoPlayer.pause2();
        }
        Observable<VideoPlayer> just = Observable.just(videoPlayer);
        return just;
    }
}
