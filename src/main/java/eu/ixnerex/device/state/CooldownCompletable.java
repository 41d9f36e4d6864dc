/*
 * Builds the body of the cooldown Completable: each subscription starts a timer and an image
 * stream, checks incoming data frames for being cooled down, and completes or fails the subscriber
 * through them. The flag lives in a Ref shared with ResetFlagAction and FrameFilter, so every
 * subscription gets its own flag.
 */
package eu.ixnerex.device.state;

import kotlin.Unit;

import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.subjects.PublishSubject;

import eu.ixnerex.camera.spec.CountingCriterion;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.DataCriterion;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class CooldownCompletable implements CompletableOnSubscribe {
    final CooldownDevice cooldownDevice;
    final PublishSubject output;

    @Override
    public final void subscribe(CompletableEmitter observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Set once the cooldown period has elapsed; hot frames after that no longer trigger a new capture.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = false;
        CompositeDisposable disposables = new CompositeDisposable();
        // Binding the container to the emitter means that disposing of the Completable also
        // cancels the timer and the image stream.
        observer.setDisposable(disposables);
        // The stored cooldown value is used as a count of seconds; for a value of 30, the flag
        // turns true 30 seconds after subscription.
        disposables.add(Completable.timer(CooldownDevice.getCooldownMillis(this.cooldownDevice), TimeUnit.SECONDS).subscribe(new ResetFlagAction(flag)));
        // Waits for matching messages, moves processing to the io scheduler, casts each message to
        // a DataMessage and hands it to FrameFilter; RetryCooldownAction is passed along and, when
        // invoked, resends the capture commands.
        Observable image = this.cooldownDevice.waitForMessages(new CriteriaMatcher(CollectionsKt.listOf(new CountingCriterion(new DataCriterion(), 2))), new RetryCooldownAction(this)).observeOn(Schedulers.io()).map(ImageMessageMapper.INSTANCE).flatMap(new FrameFilter(this, flag));
        Intrinsics.checkExpressionValueIsNotNull(image, "waitForMessages(Criteria…                        }");
        // Completion and errors from the image stream are forwarded to the observer.
        disposables.add(SubscribersKt.subscribeBy(image, e -> { observer.onError(e); return Unit.INSTANCE; }, new CompleteAction(observer), v -> Unit.INSTANCE));
    }

    CooldownCompletable(CooldownDevice cooldownDevice, PublishSubject output) {
        this.cooldownDevice = cooldownDevice;
        this.output = output;
    }
}
