/*
 * Plays a video resource in a VideoView through a chain of VideoPlayer steps and keeps one
 * subscription at a time in a CompositeDisposable.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import android.widget.VideoView;

import eu.ixnerex.brasterandroid.ui.animation.VideoPlayerImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.concurrent.TimeUnit;

public final class VideoLoader {

    private final CompositeDisposable disposables;

    public VideoLoader() {
        this.disposables = new CompositeDisposable();
    }

    public final void load(VideoView videoView, int resId, boolean withAudio, VideoPageController controller) {
        VideoPlayerImpl videoPlayer = new VideoPlayerImpl();
        videoPlayer.attach(videoView, controller);
        // Clearing drops the previous load's chain before the new one starts.
        this.disposables.clear();
        // The one-second timeout covers the steps before the visibility check; a timeout or any
        // other error becomes a single true.
        Disposable subscribe = videoPlayer.prepareVideo(resId).flatMap(new AudioModeMapper(withAudio)).flatMap(StartPlaybackMapper.INSTANCE).flatMap(PrepareVideoMapper.INSTANCE).timeout(1L, TimeUnit.SECONDS).flatMap(new VideoSourceResolver(videoView)).map(AlwaysTrueMapper.INSTANCE).onErrorResumeNext(Observable.just(true)).subscribe(NoOpSuccessConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
        DisposableKt.addTo(subscribe, this.disposables);
    }

    public final void release() {
        // After dispose, any later load has its subscription disposed as soon as it is added.
        this.disposables.dispose();
    }
}
