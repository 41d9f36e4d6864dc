/*
 * Drives a VideoView through short animation segments as chains of RxJava Observables, each step
 * emitting the player itself so steps compose with flatMap. attach must come first, since every
 * step reads the view through videoViewOrEx. prepareVideo must have reached its prepared callback
 * before seekTo2 runs, because seeking uses the MediaPlayer captured there. resumeWithin ties the
 * steps together: it picks a target inside a window and seeks only when the target is at least 100
 * ms away. It then starts playback, polls the position on the scheduler until it passes the
 * window's upper bound, and pauses. A seek becomes a stream by installing a seek-complete listener
 * for the length of one seek.
 */
package eu.ixnerex.brasterandroid.ui.animation

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.VideoView
import eu.ixnerex.brasterandroid.ui.viewpager.VideoPageController
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.abs

internal class VideoPlayerImpl @JvmOverloads constructor(
        private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
        private val videoPlaybackSpeedController: VideoPlaybackSpeedController = VideoPlaybackSpeedController()
) : VideoPlayer {


    /**
     * Null until attach; all reads go through videoViewOrEx, which throws instead of returning
     * null.
     */
    private var videoView: VideoView? = null
    /**
     * Optional; it is told about playback errors through the error listener set in play().
     */
    private var pageListener: VideoPageController? = null

    /**
     * Because VideoView does not expose underlying [MediaPlayer] instance,
     * we try to access it through [MediaPlayer.OnPreparedListener].
     * Once we get it, we store it here.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * The phases of one seek as seen by seekTo2: INITIALIZED once the listener is installed, and
     * COMPLETED when the player reports the seek done.
     */
    enum class SeekState{
        INITIALIZED,
        COMPLETED
    }

    /**
     * Emits [SeekState.INITIALIZED] once the seek listener is set
     * and [SeekState.COMPLETED] when the player reports the seek as finished.
     */
    private fun seekStates(): Observable<SeekState> =
            Observable.create { emitter ->
                val listener = SeekCompleteListener(emitter)

                Timber.d("Setting seek listener")
                // Requires mediaPlayer to have been captured in prepareVideo; otherwise the
                // lateinit read throws. The listener goes in before INITIALIZED is emitted, so the
                // seek issued in reaction to INITIALIZED cannot finish unheard.
                mediaPlayer.setOnSeekCompleteListener(listener)

                // Runs on disposal, including right after SeekCompleteListener completes the
                // emitter, so the listener lives for exactly one seek.
                emitter.setCancellable {
                    Timber.d("Clearing seek listener")
                    mediaPlayer.setOnSeekCompleteListener(null)
                }

                emitter.onNext(SeekState.INITIALIZED)
            }

    /**
     * Deferred so the position is read at subscription, not when the chain is built. It emits true
     * only when the current position is 100 ms or more from the target. For a target of 1000,
     * current 800 gives true and current 950 gives false.
     */
    private fun verifySeekRequired2(desiredMillis: Int): Observable<Boolean> =
            Observable.defer<Boolean> {
                Timber.d("Verify if seek is required, current: ${videoViewOrEx.currentPosition} target: $desiredMillis")
                if (videoViewOrEx.currentPosition != desiredMillis) {
                    Timber.d("Seek video, current: ${videoViewOrEx.currentPosition} target: $desiredMillis")
                    if (!isNearPosition(videoViewOrEx, desiredMillis)) {
                        Timber.d("Is not around moment, seeking to $desiredMillis")
                        return@defer Observable.just(true)
                    }
                }
                Observable.just(false)
            }

    /**
     * Emits this player once; each public step is built on it so that results chain with flatMap.
     */
    private fun self2() = Observable.just(this as VideoPlayer)

    /**
     * Throws IllegalStateException until attach has supplied a view.
     */
    private val videoViewOrEx: VideoView
        get() = videoView ?: throw IllegalStateException("VideoView is not initialized")

    private fun uriForResource(resourceId: Int) =
            Uri.parse("${resourceUriBase()}/$resourceId")

    private fun resourceUriBase() = "android.resource://${videoViewOrEx.context.packageName}"

    /**
     * Reads VideoView's private mCurrentState field by reflection, for log messages only.
     * getDeclaredField throws on a platform whose VideoView lacks that field.
     */
    private fun readCurrentState(videoView: VideoView) =
            with(VideoView::class.java.getDeclaredField("mCurrentState")) {
                isAccessible = true
                getInt(videoView)
            }

    /*******************************************************************************************************************
     * Predicates
     ******************************************************************************************************************/

    private fun isNearPosition(videoView: VideoView, desiredMillis: Int) =
            abs(videoView.currentPosition - desiredMillis) < 100


    /**
     * The comparisons here and in isAfterPosition are strict, so a position equal to the bound is
     * neither before nor after it.
     */
    private fun isBeforePosition(videoView: VideoView, desiredMillis: Int) =
            videoView.currentPosition < desiredMillis

    private fun isAfterPosition(videoView: VideoView, desiredMillis: Int) =
            videoView.currentPosition > desiredMillis

    /*******************************************************************************************************************
     * Public API
     ******************************************************************************************************************/

    /**
     * Set listener which might wait for the player to be ready before showing it
     */
    override fun playWhenShown(shouldDelay: Boolean) =
            self2().doOnNext {
                // With shouldDelay, the view stays white until the first video frame renders;
                // without it, nothing is changed.
                if (shouldDelay) {
                    videoViewOrEx.setBackgroundColor(Color.WHITE)
                    // VideoView keeps a single prepared listener, so this one and the one set in
                    // prepareVideo replace each other, and whichever is set last is the one that
                    // runs.
                    videoViewOrEx.setOnPreparedListener { player ->
                        player.setOnInfoListener { _, what, _ ->
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                Timber.d("MediaPlayer rendering start")
                                // Color 0 is fully transparent, which uncovers the rendered video.
                                videoViewOrEx.setBackgroundColor(0)
                                // Returning true reports the info event as handled.
                                true
                            } else
                                false
                        }

                        // Playback starts only if the view is on screen when preparation finishes;
                        // otherwise the video stays prepared but stopped.
                        videoViewOrEx.isShown.also { isShown ->
                            Timber.d("Media prepared. Is video shown? $isShown")
                            if (isShown)
                                player.start()
                        }
                    }
                }
            }

    /**
     * Pause current playback
     */
    override fun pause2() =
            self2()
                    .doOnNext {
                        Timber.d("Video player state: ${readCurrentState(videoViewOrEx)}")
                        videoViewOrEx.pause()
                        Timber.d("Video player state after: ${readCurrentState(videoViewOrEx)}")
                    }
                    .doOnSubscribe {
                        // Runs at subscription, so this log appears before the pause performed in
                        // doOnNext.
                        Timber.d("Pausing the video. ${videoViewOrEx.currentPosition}")
                    }

    /**
     * Start playback
     */
    override fun play() =
            self2()
                    .doOnNext {
                        Timber.d("Video player state: ${readCurrentState(videoViewOrEx)}")
                        videoViewOrEx.start()
                        videoViewOrEx.setOnErrorListener { _, what, extra ->
                            Timber.e("Unable to play video: what=$what extra=$extra")
                            pageListener?.onVideoError()
                            // Returning true marks the error handled, so VideoView does not show
                            // its own error dialog.
                            true
                        }
                        Timber.d("Video player state after: ${readCurrentState(videoViewOrEx)}")
                    }
                    .doOnSubscribe {
                        Timber.d("Resuming the video. Current: ${videoViewOrEx.currentPosition}")
                    }

    /**
     * Must run before any other method; calling it again swaps the view and listener used by later
     * steps.
     */
    fun attach(videoView: VideoView, pageListener: VideoPageController?) {
        this.videoView = videoView
        this.pageListener = pageListener
    }

    /**
     * Seek to a particular position
     */
    fun seekTo2(desiredMillis: Int) =
            verifySeekRequired2(desiredMillis)
                    .flatMap { isSeekRequired ->
                        Timber.d("Checked if seek is required: $isSeekRequired")
                        if (isSeekRequired) {
                            // publish shares one subscription to seekStates between both branches,
                            // so only one listener is installed. The first branch calls seekTo
                            // when INITIALIZED arrives and emits nothing. The second forwards
                            // COMPLETED, after which the stream ends and the player is emitted
                            // once. When no seek is needed, the player is emitted at once.
                            seekStates()
                                    .publish { seekCompletedResult ->
                                        Observable.merge(
                                                seekCompletedResult
                                                        .filter(InitializedFilter)
                                                        .doOnNext { mediaPlayer.seekTo(desiredMillis) }
                                                        .ignoreElements()
                                                        .toObservable<SeekState>()
                                                ,
                                                seekCompletedResult
                                                        .filter(CompletedFilter))
                                    }
                                    .flatMap { self2() }
                        } else
                            self2()
                    }

    /**
     * Set video with particular id
     */
    fun prepareVideo(frameId: Int) =
            Observable.just(frameId)
                    .map { uriForResource(frameId) }
                    .doOnNext { uri ->
                        /*
                         * This is how we get to mediaPlayer instance.
                         */
                        Timber.d("Setting on prepared listener")
                        // The prepared callback is the only way to reach the MediaPlayer behind
                        // the VideoView. It is installed before setVideoURI, so it is in place
                        // when preparation finishes.
                        videoViewOrEx.setOnPreparedListener { mp ->
                            Timber.d("Video prepared @ $mp")
                            videoPlaybackSpeedController.onPlayerPrepared(mp)
                            // Stored for seekTo2 and seekStates, which fail if they are called
                            // before this line has run.
                            mediaPlayer = mp

                            val lp = videoViewOrEx.layoutParams
                            // The video's aspect ratio, compared with the parent's ratio to choose
                            // which dimension fills the parent.
                            val boundsRatio = mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight

                            val parentWidth = (videoViewOrEx.parent as View).width
                            val parentHeight = (videoViewOrEx.parent as View).height
                            val viewRatio = parentWidth.toFloat() / parentHeight
                            // Scales the view to cover the parent while keeping the video's aspect ratio.
                            if (boundsRatio < viewRatio) {
                                // Example where the video is narrower than the parent: a 720x1280
                                // video (0.5625) in a 1080x1800 parent (0.6) gives width 1080 and
                                // height 1920, overflowing the parent vertically.
                                lp.width = parentWidth
                                lp.height = (parentWidth / boundsRatio).toInt()
                            } else {
                                // Example where the video is wider: a 1280x720 video (about 1.78)
                                // in a 1080x1920 parent (0.5625) gives height 1920 and width about
                                // 3413, overflowing the parent horizontally.
                                lp.width = (parentHeight * boundsRatio).toInt()
                                lp.height = parentHeight
                            }
                            videoViewOrEx.layoutParams = lp
                        }

                        Timber.d("Setting video URI: $uri")
                        // Preparation finishes asynchronously, and mediaPlayer is set only once
                        // the prepared callback above has run.
                        videoViewOrEx.setVideoURI(uri)
                    }
                    .map { (this as VideoPlayer) }

    /**
     * Wait for playback to get into particular position
     * @Important: it must not be called before play() else it will simply timeout
     */
    fun waitForPosition(desiredMillis: Int) =
            Observable.interval(15, TimeUnit.MILLISECONDS, mainThreadScheduler)
                    .map { videoViewOrEx.currentPosition }
                    .doOnNext(PositionLogger(desiredMillis))
                    .distinctUntilChanged()
                    .timeout(1, TimeUnit.SECONDS, mainThreadScheduler, Observable.empty())
                    .filter { isAfterPosition(videoViewOrEx, desiredMillis) }
                    .first(0)
                    .doOnSuccess(MilestoneLogger(desiredMillis))
                    .toObservable()
                    .map { this as VideoPlayer }

    /**
     * Automatically restart playback after its finished
     */
    override fun loopPlayback(loopPlayback: Boolean) =
            self2().doOnNext {
                // Passing false leaves in place any completion listener set earlier.
                if (loopPlayback)
                    videoViewOrEx.setOnCompletionListener(RestartOnCompletionListener)
            }

    /**
     * A position above zero means the first frame is already shown, so nothing happens. At zero,
     * resumeWithin(0, 1) runs: neither bound is crossed, the target is 0 and no seek is needed.
     * Playback then starts, waits until the position passes 1 ms, and pauses on the opening
     * frames.
     */
    override fun resume() =
                if (videoViewOrEx.currentPosition > 0) {
                    Timber.d("Video is already past first frame @ ${videoViewOrEx.currentPosition}")
                    self2()
                } else
                    resumeWithin(0, 1)

    /**
     * Clamps the current position into the window, seeks there if needed, then plays, waits and
     * pauses. waitForPosition polls every 15 ms and finishes once the position exceeds
     * upperMillis. Its timeout restarts whenever a new position is seen; if the position stalls
     * for 1 s, it falls back to empty and first(0) emits 0, so the chain still pauses. Example: a
     * 2000 to 3000 window with current 500 seeks to 2000, plays until past 3000, and pauses.
     */
    fun resumeWithin(lowerMillis: Int, upperMillis: Int) =
            Observable.zip(
                    Observable.fromCallable { isBeforePosition(videoViewOrEx, lowerMillis) },
                    Observable.fromCallable { isAfterPosition(videoViewOrEx, upperMillis) },
                    BiFunction { isBeginning: Boolean, isEnd: Boolean ->
                        Timber.d("Resuming up to $upperMillis, current ${videoViewOrEx.currentPosition}. Is before? $isBeginning. Is after? $isEnd")
                        // Being below the window takes precedence over being above it. With a 2000
                        // to 3000 window, current 3500 gives 3000, and current 2500 stays 2500.
                        when {
                            isBeginning -> lowerMillis
                            isEnd -> upperMillis
                            else -> {
                                Timber.d("Force seek to ${videoViewOrEx.currentPosition}")
                                // The target equals the current position, so verifySeekRequired2
                                // yields false and no seek is actually issued.
                                videoViewOrEx.currentPosition
                            }
                        }
                    })
                    .flatMap { milliseconds -> seekTo2(milliseconds) }
                    .flatMap { play() }
                    .flatMap { waitForPosition(upperMillis) }
                    .flatMap { pause2() }
}
