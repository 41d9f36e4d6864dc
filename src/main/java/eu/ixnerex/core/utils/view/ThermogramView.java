/*
 * Shows a raw Bayer frame as a circular image. The frame is converted to ARGB, and a square of the
 * configured diameter is cut from it around the centre, shifted by the offsets. The square is then
 * handed to an image switcher whose children are borderless circle image views. Both bitmaps are
 * created on the first render, reused afterwards and freed by hideThermogram. Rendering and
 * freeing lock on the view, so they never overlap.
 */
package eu.ixnerex.core.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ViewSwitcher;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.a.protocol.BayerPattern;
import eu.ixnerex.core.BayerConverter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

import java.util.concurrent.Callable;

public final class ThermogramView extends ImageSwitcher {
    private final int diameter;
    private final int offsetX;
    private final int offsetY;
    private Bitmap frameBitmap;
    private Bitmap thermogramBitmap;
    private BitmapDrawable drawable;

    public ThermogramView(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ThermogramView, 0, 0);

        // A negative diameter, the default, makes each render use the smaller side of the frame.
        diameter = a.getInt(R.styleable.ThermogramView_diameter, -1);
        offsetX = a.getInt(R.styleable.ThermogramView_offsetX, 0);
        offsetY = a.getInt(R.styleable.ThermogramView_offsetY, 0);
        a.getInt(
                R.styleable.ThermogramView_minPresentationTimeInMillis,
                0);
    }

    /**
     * Returns a new drawable around the shared crop bitmap, so earlier drawables also show later
     * frames.
     */
    private synchronized BitmapDrawable renderThermogram(
            final byte[] bytes,
            final int width,
            final int height,
            final BayerPattern colorSpace) {
        int effectiveDiameter = diameter < 0 ? Math.min(width, height) : diameter;

        final int[] wholeFrame = BayerConverter.bayerToArgb(bytes, width, height, colorSpace);
        // Bitmap sizes are fixed by the first render after creation or recycling; later frames
        // must fit them, since setPixels fails on a region larger than the bitmap.
        createBitmaps(width, height, effectiveDiameter);

        if (this.frameBitmap != null) {
            this.frameBitmap.setPixels(wholeFrame, 0, width, 0, 0, width, height);
        }

        int[] pixels = new int[effectiveDiameter * effectiveDiameter];
        if (this.frameBitmap != null) {
            // For a 160x120 frame and diameter 120, the crop starts at x (160-120)/2 + offsetX =
            // 20 + offsetX and at y 0 + offsetY; the square must stay inside the frame, or
            // getPixels throws.
            this.frameBitmap.getPixels(
                    pixels,
                    0,
                    effectiveDiameter,
                    (width - effectiveDiameter) / 2 + offsetX,
                    (height - effectiveDiameter) / 2 + offsetY,
                    effectiveDiameter,
                    effectiveDiameter);
        }

        if (this.thermogramBitmap != null) {
            this.thermogramBitmap.setPixels(
                    pixels,
                    0,
                    effectiveDiameter,
                    0,
                    0,
                    effectiveDiameter,
                    effectiveDiameter);
        }

        this.drawable = new BitmapDrawable(this.getResources(), this.thermogramBitmap);

        return this.drawable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching keeps the existing children; setFactory builds the switcher's two views and
        // would add more on each attach.
        if (this.getChildCount() > 0) {
            return;
        }
        this.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public final de.hdodenhof.circleimageview.CircleImageView makeView() {
                // -1 is MATCH_PARENT on both sides, so each circle view fills the switcher.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                de.hdodenhof.circleimageview.CircleImageView imageView = new de.hdodenhof.circleimageview.CircleImageView(ThermogramView.this.getContext());
                imageView.setBorderWidth(0);
                imageView.setLayoutParams(layoutParams);
                return imageView;
            }
        });
    }

    /**
     * synchronized here only guards building the stream; the render locks again when it is
     * subscribed.
     */
    public final synchronized Observable<Boolean> showThermogram(
            final byte[] bytes,
            final int width,
            final int height,
            final BayerPattern colorSpace) {
        // defer delays rendering until subscription and runs it on the subscribing thread; only
        // setImageDrawable moves to the main thread.
        Observable<Boolean> thermogramObserver = Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                return Observable
                        .just(renderThermogram(bytes, width, height, colorSpace))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<BitmapDrawable>() {
                            @Override
                            public final void accept(BitmapDrawable drawable) {
                                setImageDrawable(drawable);
                            }
                        })
                        .map(AlwaysTruePredicate.INSTANCE);
            }
        })
                .doOnError(ErrorLogger.INSTANCE)
                .onErrorResumeNext(Observable.just(true));

        // Errors from rendering or display are logged and replaced by a single true, so
        // subscribers never receive onError.
        return thermogramObserver;
    }

    public final synchronized Observable<Boolean> hideThermogram() {
        // Runs on the subscribing thread with no scheduler switch, freeing the bitmaps and
        // clearing the image before it emits true.
        Observable<Boolean> hideObserver = Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                recycleBitmaps();
                setImageResource(android.R.color.transparent);
                return Observable.just(true);
            }
        });
        return hideObserver;
    }

    public ThermogramView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: bit 2 in mask means attrs was omitted, so null is
        // passed instead.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs);
    }

    /**
     * diameter is the effective value passed in, not the field it shadows; each bitmap is
     * allocated only while its field is null.
     */
    private void createBitmaps(int width, int height, int diameter) {
        Timber.d("Create bitmap if needed: " + (this.frameBitmap == null));

        if (this.frameBitmap == null) {
            this.frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        if (this.thermogramBitmap == null) {
            this.thermogramBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }
    }

    private synchronized void recycleBitmaps() {
        Timber.d("Clear bitmap");
        // Clears the view and drawable first, so nothing on screen still draws a bitmap after it
        // is recycled.
        this.setImageDrawable(null);
        this.drawable = null;
        Bitmap bitmapToRecycle = this.thermogramBitmap;
        // Fields are nulled before recycling, so the next render allocates fresh bitmaps instead
        // of reusing recycled ones.
        this.thermogramBitmap = null;

        if (bitmapToRecycle != null) {
            bitmapToRecycle.recycle();
        }

        bitmapToRecycle = this.frameBitmap;
        this.frameBitmap = null;

        if (bitmapToRecycle != null) {
            bitmapToRecycle.recycle();
        }
    }

}
