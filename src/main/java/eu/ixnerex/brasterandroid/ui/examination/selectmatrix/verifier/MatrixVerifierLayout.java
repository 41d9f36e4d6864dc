/*
 * A FrameLayout that implements MatrixVerifierView by inflating screen_matrix_verifier and showing
 * one of five containers at a time: a progress spinner, three yes/no or confirm dialogs, and a
 * change-matrix instruction. Each public show method returns a cold Rx stream. It first runs
 * resetViews, which stops the spinner and fades out every container in turn, then fades in its own
 * container and waits for the first click on that container's buttons. The lazily found views and
 * the containers list are the only shared state. Nothing happens until the caller subscribes, and
 * each stream ends on the first answer, which disposes the click listeners.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.jakewharton.rxbinding3.view.RxView;

import eu.ixnerex.Foil;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.rx.LogOnComplete;
import eu.ixnerex.brasterandroid.r.rx.LogOnError;
import eu.ixnerex.brasterandroid.r.rx.LogOnNext;
import eu.ixnerex.brasterandroid.r.rx.LogOnSubscribe;
import eu.ixnerex.brasterandroid.r.rx.LogOnUnsubscribe;
import eu.ixnerex.brasterandroid.r.view.TextViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.fonts.FontType;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class MatrixVerifierLayout extends FrameLayout implements MatrixVerifierView {

    // Views
    private final Lazy progressSpinnerView = LazyKt.lazy(new Function0<CircleProgressView>() {
        @Override
        public final CircleProgressView invoke() {
            return findViewById(R.id.progress);
        }
    });
    private final Lazy verificationProgressContainer = LazyKt.lazy(new Function0<ViewGroup>() {
        @Override
        public final ViewGroup invoke() {
            return findViewById(R.id.verification_progress);
        }
    });
    private final Lazy incorrectMountingContainer = LazyKt.lazy(new Function0<ViewGroup>() {
        @Override
        public final ViewGroup invoke() {
            return findViewById(R.id.matrix_incorrectly_mounted);
        }
    });
    private final Lazy reattachInstructionContainer = LazyKt.lazy(new Function0<ViewGroup>() {
        @Override
        public final ViewGroup invoke() {
            return findViewById(R.id.reattach_matrix);
        }
    });
    private final Lazy changeMatrixContainer = LazyKt.lazy(new Function0<ViewGroup>() {
        @Override
        public final ViewGroup invoke() {
            return findViewById(R.id.change_matrix);
        }
    });
    private final Lazy makeSureCorrectMatrixContainer = LazyKt.lazy(new Function0<ViewGroup>() {
        @Override
        public final ViewGroup invoke() {
            return findViewById(R.id.make_sure_correct_matrix_is_attached);
        }
    });

    /**
     * Buttons are resolved on first use, usually when a click stream is built. The positive and
     * negative buttons of each dialog are later mapped to YES or NO.
     */
    private final Lazy matrixCorrectnessPositiveButton = LazyKt.lazy(new Function0<Button>() {
        @Override
        public final Button invoke() {
            return findViewById(R.id.matrix_incorrectly_mounted_positive_button);
        }
    });
    private final Lazy matrixCorrectnessNegativeButton = LazyKt.lazy(new Function0<Button>() {
        @Override
        public final Button invoke() {
            return findViewById(R.id.matrix_incorrectly_mounted_negative_button);
        }
    });
    private final Lazy makeSureCorrectMatrixPositiveButton = LazyKt.lazy(new Function0<Button>() {
        @Override
        public final Button invoke() {
            return findViewById(R.id.make_sure_correct_matrix_is_attached_positive_button);
        }
    });
    private final Lazy makeSureCorrectMatrixNegativeButton = LazyKt.lazy(new Function0<Button>() {
        @Override
        public final Button invoke() {
            return findViewById(R.id.make_sure_correct_matrix_is_attached_negative_button);
        }
    });

    private final Lazy reattachMatrixPositiveButton = LazyKt.lazy(new Function0<Button>() {
        @Override
        public final Button invoke() {
            return findViewById(R.id.reattach_matrix_positive_button);
        }
    });
    private final Lazy changeMatrixPositiveButton = LazyKt.lazy(new Function0<Button>() {
        @Override
        public final Button invoke() {
            return findViewById(R.id.change_matrix_positive_button);
        }
    });

    // Other
    private final List<View> containers;

    // Default-argument constructor: bit 2 of the mask selects the default attrs, bit 4 the default style
    public MatrixVerifierLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                int defaultsMask, DefaultConstructorMarker marker) {
        // Default values are applied per bit, so a mask of 6 gives null attrs and a style of 0,
        // while a mask of 2 keeps the passed defStyleAttr.
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet) null : attrs,
                (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The parent detach runs first. Then every container is hidden synchronously and the
        // spinner is stopped, because no animated reset can be awaited once the view leaves the
        // window.
        super.onDetachedFromWindow();
        resetAllViews();
        getProgressSpinnerView().stopSpinning();
    }

    public MatrixVerifierLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        // The inflate with attachToRoot true must come before any lazy getter. Otherwise
        // findViewById would search an empty layout and cache null.
        super(context, attrs, defStyleAttr);

        // Inflate views
        LayoutInflater.from(context).inflate(R.layout.screen_matrix_verifier, this, true);

        // Calling each getter here forces the container lazies to resolve. The order of this list
        // is the order in which resetViews fades the containers out.
        List<View> containers = new ArrayList<>();
        ViewGroup verificationProgressContainer = getVerificationProgressContainer();
        containers.add(verificationProgressContainer);
        ViewGroup incorrectMountingContainer = getIncorrectMountingContainer();
        containers.add(incorrectMountingContainer);
        ViewGroup reattachInstructionContainer = getReattachInstructionContainer();
        containers.add(reattachInstructionContainer);
        ViewGroup changeMatrixContainer = getChangeMatrixContainer();
        containers.add(changeMatrixContainer);
        ViewGroup isMatrixCorrectlyMountedContainer = isMatrixCorrectlyMountedContainer();
        containers.add(isMatrixCorrectlyMountedContainer);
        this.containers = containers;
    }

    /**
     * Subscribes to clicks on both make-sure buttons at once. The positive button maps to YES and
     * the negative to NO. firstOrError emits whichever click arrives first, for example NO after a
     * tap on the negative button, and then disposes both listeners.
     */
    private Single<MatrixAttachedAnswer> makeSureCorrectAnswer() {
        Button positiveButton = this.getMakeSureCorrectMatrixPositiveButton();
        Single<MatrixAttachedAnswer> firstOrError = Observable.merge(
                RxView.clicks(positiveButton).map(new Function<Unit, MatrixAttachedAnswer>() {
                    @Override
                    public final MatrixAttachedAnswer apply(Unit it) {
                        return MatrixAttachedAnswer.YES;
                    }
                }),
                RxView.clicks(getMakeSureCorrectMatrixNegativeButton())
                        .map(new Function<Unit, MatrixAttachedAnswer>() {
                            @Override
                            public final MatrixAttachedAnswer apply(Unit it) {
                                return MatrixAttachedAnswer.NO;
                            }
                        })).firstOrError();
        return firstOrError;
    }

    /**
     * Same pattern as makeSureCorrectAnswer, applied to the incorrectly-mounted dialog's buttons
     * and yielding a MountingDialogAnswer.
     */
    private Single<MountingDialogAnswer> matrixCorrectnessAnswer() {
        Button positiveButton = this.getMatrixCorrectnessPositiveButton();
        Single<MountingDialogAnswer> firstOrError = Observable.merge(
                RxView.clicks(positiveButton).map(new Function<Unit, MountingDialogAnswer>() {
                    @Override
                    public final MountingDialogAnswer apply(Unit it) {
                        return MountingDialogAnswer.YES;
                    }
                }),
                RxView.clicks(getMatrixCorrectnessNegativeButton())
                        .map(new Function<Unit, MountingDialogAnswer>() {
                            @Override
                            public final MountingDialogAnswer apply(Unit it) {
                                return MountingDialogAnswer.NO;
                            }
                        })).firstOrError();
        return firstOrError;
    }

    /**
     * Reads visibility at subscription time, not when the Single is built. A value of 0 is
     * View.VISIBLE, so INVISIBLE or GONE gives false.
     */
    private Single<Boolean> isInProgress() {
        Single<Boolean> map = Single.fromCallable(new Callable<Boolean>() {
            public final boolean isVerificationVisible() {
                ViewGroup verificationProgressContainer = getVerificationProgressContainer();
                boolean visible = verificationProgressContainer.getVisibility() == 0;
                return visible;
            }

            @Override
            public Boolean call() {
                return isVerificationVisible();
            }
        });
        return map;
    }


    /**
     * Hides all five containers at once with no animation. Unlike resetViews it leaves the spinner
     * alone, so callers that need the spinner stopped must stop it themselves, as
     * onDetachedFromWindow does.
     */
    private void resetAllViews() {
        ViewGroup verificationProgressContainer = this
                .getVerificationProgressContainer();
        ViewUtils.hide(verificationProgressContainer);
        ViewGroup incorrectMountingContainer = this.getIncorrectMountingContainer();
        ViewUtils.hide(incorrectMountingContainer);
        ViewGroup reattachInstructionContainer = this.getReattachInstructionContainer();
        ViewUtils.hide(reattachInstructionContainer);
        ViewGroup changeMatrixContainer = this.getChangeMatrixContainer();
        ViewUtils.hide(changeMatrixContainer);
        ViewGroup isMatrixCorrectlyMountedContainer = this.isMatrixCorrectlyMountedContainer();
        ViewUtils.hide(isMatrixCorrectlyMountedContainer);
    }

    /**
     * Stops the spinner first, then fades out the containers one by one and emits only the last
     * value of the final fade-out. If that last fade-out emits nothing, the Maybe completes empty.
     * Chains that end in firstOrError then fail with NoSuchElementException, and the Completable
     * chains skip their text step.
     */
    private Maybe<Boolean> resetViews() {
        Maybe<Boolean> lastElement = Maybe.fromCallable(new Callable<Unit>() {
            public final void resetProgressSpinner() {
                getProgressSpinnerView().stopSpinning();
            }

            @Override
            public Unit call() {
                resetProgressSpinner();
                return Unit.INSTANCE;
            }
        }).flatMap(new Function<Unit, Maybe<Boolean>>() {
            @Override
            public final Maybe<Boolean> apply(Unit it) {
                // fromArray emits the whole list as one item, and flatMapIterable unrolls it into
                // single views. The unchecked cast is sound because every element is a View.
                return Observable.<List<? extends View>>fromArray(containers)
                        .flatMapIterable(new Function<List<? extends View>, List<View>>() {
                            @Override
                            @SuppressWarnings("unchecked")
                            public final List<View> apply(List<? extends View> it) {
                                return (List<View>) it;
                            }
                        }).concatMap(new Function<View, Observable<Boolean>>() {
                            @Override
                            public final Observable<Boolean> apply(View it) {
                                return ViewUtils.fadeOut(it);
                            }
                        }).lastElement();
            }
        });
        return lastElement;
    }

    @Override
    public Completable showVerificationIndicator() {
        // If the progress container is already visible, the stream emits true at once without a
        // reset or a second spin call, so repeated calls do not restart the animation. Otherwise
        // it resets, fades the container in, and starts the spinner on the first value fadeIn
        // emits. firstOrError then disposes the rest of that fade-in stream.
        Single<?> doInit = this.isInProgress()
                .flatMap(new Function<Boolean, Single<?>>() {
            @Override
            public final Single<?> apply(Boolean it) {
                Single<?> doReset = it ?
                        Single.just(true) :
                        resetViews().flatMapObservable(new Function<Boolean, Observable<Boolean>>() {
                            @Override
                            public final Observable<Boolean> apply(Boolean it) {
                                return ViewUtils.fadeIn(getVerificationProgressContainer());
                            }
                        })
                                .flatMapSingle(new Function<Boolean, Single<Unit>>() {
                                    @Override
                                    public final Single<Unit> apply(Boolean it1) {
                                        return Single.fromCallable(new Callable<Unit>() {
                                            public final void startSpinner() {
                                                getProgressSpinnerView().spin();
                                            }

                                            @Override
                                            public Unit call() {
                                                startSpinner();
                                                return Unit.INSTANCE;
                                            }
                                        });
                                    }
                                })
                                .firstOrError();
                return doReset;
            }
        });
        // Only completion matters to callers, so the Boolean or Unit result is dropped.
        Completable completable = doInit.ignoreElement();
        return completable;
    }

    public Completable hideAllViews() {
        // Defers the synchronous hide until subscription. The spinner is neither stopped nor
        // faded, unlike the reset that the show methods perform.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                resetAllViews();
            }
        });
        return completable;
    }

    /**
     * Formats the title from the expected matrix value. It then formats a second phrase from the
     * same value and highlights it inside the title with the regular font and the ixnerex color.
     * Running in fromAction means the text changes only when the chain reaches this step, after
     * the reset.
     */
    private Completable showVerificationMatrixText(final Foil expectedMatrix) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                Resources resources = MatrixVerifierLayout.this.getResources();
                String text = ResourcesKt
                        .getFormattedString(resources,
                                R.string.select_matrix_verification_matrix_number,
                                expectedMatrix.getValue());
                Resources resources2 = MatrixVerifierLayout.this.getResources();
                String highlightPhrase = ResourcesKt
                        .getFormattedString(resources2,
                                R.string.change_matrix_highlight_phrase,
                                expectedMatrix.getValue());
                TextView title = DialogViews
                        .findDialogTitle(MatrixVerifierLayout.this.isMatrixCorrectlyMountedContainer());
                title.setText(text);
                TextViewExtensionsKt.highlightPhrase(title, highlightPhrase, FontType.REGULAR,
                        R.color.ixnerex);
            }
        });
        return completable;
    }

    @Override
    public Single<MountingDialogAnswer> showMatrixIncorrectlyMounted() {
        // Resets, then fades in the incorrectly-mounted dialog. For each value the fade-in emits,
        // it subscribes to a new answer Single. firstOrError keeps the first answer given and
        // disposes the fade-in and all click listeners.
        Single<MountingDialogAnswer> answer = this.resetViews()
                .flatMapObservable(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(Boolean it) {
                // Each lifecycle event of the fade-in (subscribe, next, complete, error, dispose)
                // is logged under the same tag. This makes it possible to trace whether the dialog
                // ever finished appearing before an answer arrived.
                Observable<Boolean> fadeIn = ViewUtils.fadeIn(getIncorrectMountingContainer())
                        .doOnNext(new LogOnNext<>("showMatrixIncorrectlyMounted"))
                        .doOnComplete(new LogOnComplete("showMatrixIncorrectlyMounted"))
                        .doOnDispose(new LogOnUnsubscribe("showMatrixIncorrectlyMounted"))
                        .doOnSubscribe(new LogOnSubscribe<>("showMatrixIncorrectlyMounted"))
                        .doOnError(new LogOnError<>("showMatrixIncorrectlyMounted"));
                return fadeIn;
            }
        }).flatMapSingle(new Function<Boolean, Single<MountingDialogAnswer>>() {
            @Override
            public final Single<MountingDialogAnswer> apply(Boolean it) {
                return matrixCorrectnessAnswer();
            }
        }).firstOrError();
        return answer;
    }

    @Override
    public Completable showMountingInstruction() {
        // Click listening on the reattach button begins only after fadeIn emits, so taps during
        // the reset are not counted. The Completable finishes on the first later tap.
        Completable completable = this.resetViews()
                .flatMapObservable(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(Boolean it) {
                return ViewUtils.fadeIn(getReattachInstructionContainer());
            }
        })
                .flatMap(new Function<Boolean, Observable<Unit>>() {
                    @Override
                    public final Observable<Unit> apply(Boolean it) {
                        Observable<Unit> flatMap = RxView.clicks(getReattachMatrixPositiveButton());
                        return flatMap;
                    }
                })
                .firstOrError()
                .ignoreElement();
        return completable;
    }

    /**
     * Mirrors showVerificationMatrixText. It writes a different string into the change-matrix
     * container's title and highlights the same formatted phrase.
     */
    private Completable showChangeMatrixText(final Foil expectedMatrix) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                Resources resources = getResources();
                String text = ResourcesKt
                        .getFormattedString(resources, R.string.select_matrix_verification_change_matrix,
                                expectedMatrix.getValue());
                Resources resources2 = getResources();
                String highlightPhrase = ResourcesKt
                        .getFormattedString(resources2, R.string.change_matrix_highlight_phrase,
                                expectedMatrix.getValue());
                TextView title = DialogViews
                        .findDialogTitle(getChangeMatrixContainer());
                title.setText(text);
                TextViewExtensionsKt.highlightPhrase(title, highlightPhrase, FontType.REGULAR,
                        R.color.ixnerex);
            }
        });
        return completable;
    }

    @Override
    public Single<MatrixAttachedAnswer> askIfMatrixAttached(final Foil expectedMatrix) {
        // The title text is set after the reset and before the fade-in, so the dialog appears with
        // the new matrix value already in place. The fadeIn Observable is built when this method
        // is called, but it only runs once the text step completes. If resetViews completes empty,
        // the text step is skipped and the fade-in still runs.
        Single<MatrixAttachedAnswer> answer = this.resetViews()
                .flatMapCompletable(new Function<Boolean, CompletableSource>() {
            @Override
            public final Completable apply(Boolean it) {
                return showVerificationMatrixText(expectedMatrix);
            }
        }).andThen(ViewUtils.fadeIn(this.isMatrixCorrectlyMountedContainer()))
                .flatMapSingle(new Function<Boolean, Single<MatrixAttachedAnswer>>() {
                    @Override
                    public final Single<MatrixAttachedAnswer> apply(Boolean it) {
                        return makeSureCorrectAnswer();
                    }
                }).firstOrError();
        return answer;
    }

    @Override
    public Completable showChangeMatrixInstruction(final Foil expectedMatrix) {
        Completable completable;

        // The change text is written only after every container has faded out, which keeps the old
        // text from showing during the reset.
        Completable resetViews = this.resetViews()
                .flatMapCompletable(new Function<Boolean, CompletableSource>() {
                    @Override
                    public final Completable apply(Boolean it) {
                        return showChangeMatrixText(expectedMatrix);
                    }
                });
        // andThen subscribes to the fade-in only after the text Completable completes. This makes
        // the order reset, then text, then fade-in.
        Observable<Boolean> showText = resetViews.andThen(ViewUtils.fadeIn(this.getChangeMatrixContainer()));
        // Tap listening on the change button starts once the container begins emitting from its
        // fade-in. Taps before that are not seen.
        Observable<Unit> showMatrix = showText.flatMap(new Function<Boolean, Observable<Unit>>() {
            @Override
            public final Observable<Unit> apply(Boolean it) {
                Observable<Unit> clicks = RxView.clicks(getChangeMatrixPositiveButton());
                return clicks;
            }
        });
        // The first tap completes the instruction. A stream that ends without any tap ends in a
        // NoSuchElementException error.
        Single<Unit> first = showMatrix.firstOrError();
        Completable completable1 = first.ignoreElement();
        completable = completable1;
        return completable;
    }

    /**
     * Each getter casts the cached Lazy value to its concrete type. The first call runs
     * findViewById and later calls return the same view.
     */
    private ViewGroup getChangeMatrixContainer() {
        return (ViewGroup) changeMatrixContainer.getValue();
    }

    private Button getChangeMatrixPositiveButton() {
        return (Button) changeMatrixPositiveButton.getValue();
    }

    private ViewGroup getIncorrectMountingContainer() {
        return (ViewGroup) incorrectMountingContainer.getValue();
    }

    private Button getMakeSureCorrectMatrixNegativeButton() {
        return (Button) makeSureCorrectMatrixNegativeButton.getValue();
    }

    private Button getMakeSureCorrectMatrixPositiveButton() {
        return (Button) makeSureCorrectMatrixPositiveButton.getValue();
    }

    private Button getMatrixCorrectnessNegativeButton() {
        return (Button) matrixCorrectnessNegativeButton.getValue();
    }

    private Button getMatrixCorrectnessPositiveButton() {
        return (Button) matrixCorrectnessPositiveButton.getValue();
    }

    /**
     * The spinner is shared by resetViews, showVerificationIndicator and onDetachedFromWindow.
     * Each of them either spins it or stops it.
     */
    private CircleProgressView getProgressSpinnerView() {
        return (CircleProgressView) progressSpinnerView.getValue();
    }

    private ViewGroup getReattachInstructionContainer() {
        return (ViewGroup) reattachInstructionContainer.getValue();
    }

    private Button getReattachMatrixPositiveButton() {
        return (Button) reattachMatrixPositiveButton.getValue();
    }

    private ViewGroup getVerificationProgressContainer() {
        return (ViewGroup) verificationProgressContainer.getValue();
    }

    /**
     * Despite its name, this returns the make_sure_correct_matrix_is_attached container held by
     * makeSureCorrectMatrixContainer, the dialog used by askIfMatrixAttached.
     */
    private ViewGroup isMatrixCorrectlyMountedContainer() {
        return (ViewGroup) makeSureCorrectMatrixContainer.getValue();
    }


}
