/*
 * Shows two yes/no dialogs about cellular data and turns the user's choice into a one-shot RxJava
 * Observable<Boolean>. Each ask method builds a dialog whose two button actions share one Ref
 * holder with the returned Observable's source. Subscribing stores an observer-bound callback in
 * that holder. A button press then hands whatever callback the holder holds at that moment to the
 * presenter. So a caller must subscribe before the user can press a button, or the presenter
 * receives the no-op callback instead.
 */
package eu.ixnerex.brasterandroid.ui.mobiledata;

import android.view.ViewGroup;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitSyncException;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitWriteException;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataCallback;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataListener;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class MobileDataDialogs {

    /**
     * Set by MobileDataDialogsInjector after construction; both ask methods call it directly, so
     * it must be injected before either is used.
     */
    public DialogFactory dialogFactory;

    /**
     * Only the most recent dialog from either ask method is kept; an earlier one is no longer
     * reachable through dismissDialog.
     */
    private DialogView activeDialog;

    public final Observable<Boolean> askCellularLimit(ViewGroup container, MobileDataListener presenter) {
        // One holder per dialog, shared by both button actions and the Observable source so they
        // all see the same current callback.
        Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef = new Ref.ObjectRef<>();
        // Starts as a no-op, so a button pressed before anyone subscribes passes a callback that
        // drops the answer.
        callbackRef.element = IgnoreCellularResult.INSTANCE;
        DialogDefinition definition = new DialogDefinition(R.string.cellular_question_header,
                R.string.cellular_question_content, null, null, null, null,
                R.string.cellular_question_enable_limit, new EnableLimitAction(presenter, callbackRef), false, null,
                null, false, R.string.cellular_question_disable_limit, new DisableLimitAction(presenter, callbackRef),
                false, null, false, false, false, null, 970556, null);
        DialogView dialog = dialogFactory.createDialog(definition);
        dialog.attach(container);
        activeDialog = dialog;
        // unsafeCreate hands the observer straight to LimitSubscriber, which therefore calls
        // onSubscribe itself.
        return Observable.unsafeCreate(new LimitSubscriber(callbackRef));
    }

    public final Observable<Boolean> askLimitOverride(ViewGroup container, MobileDataCallback presenter) {
        Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef = new Ref.ObjectRef<>();
        callbackRef.element = IgnoreOverrideDecision.INSTANCE;
        DialogDefinition definition = new DialogDefinition(R.string.cellular_limit_override_header,
                R.string.cellular_limit_override_content, null, null, null, null,
                R.string.cellular_limit_override_continue, new ContinueOverrideAction(presenter, callbackRef), false,
                null, null, false, R.string.cellular_limit_override_cancel,
                new CancelOverrideAction(presenter, callbackRef), false, null, false, false, false, null, 970556,
                null);
        DialogView dialog = dialogFactory.createDialog(definition);
        dialog.attach(container);
        activeDialog = dialog;
        // Same wiring as askCellularLimit, except the override callback maps true to onNext and
        // false to an error.
        return Observable.unsafeCreate(new ConfirmOverrideSubscriber(callbackRef));
    }

    /**
     * Does nothing if no dialog was ever shown; the reference is kept after dismissing, so a
     * repeat call dismisses the same dialog again.
     */
    public final void dismissDialog() {
        DialogView dialog = activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static final class LimitSubscriber implements ObservableSource<Boolean> {
        private final Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef;

        LimitSubscriber(Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef) {
            this.callbackRef = callbackRef;
        }

        @Override
        public final void subscribe(Observer<? super Boolean> observer) {
            // Each new subscription overwrites the holder, so only the latest observer gets the
            // answer.
            callbackRef.element = new LimitResultCallback(observer);
            // Once disposed, later dialog answers are ignored
            observer.onSubscribe(Disposables.fromAction(() -> callbackRef.element = IgnoreLimitResult.INSTANCE));
        }

        private static final class LimitResultCallback implements Function1<Boolean, Unit> {
            private final Observer<? super Boolean> observer;

            LimitResultCallback(Observer<? super Boolean> observer) {
                this.observer = observer;
            }

            @Override
            public Unit invoke(Boolean limitSet) {
                // An answer of true (limit set) ends the stream with DataLimitWriteException;
                // false emits true, meaning the caller may go on.
                if (limitSet) {
                    observer.onError(new DataLimitWriteException("Mobile Data limit set"));
                } else {
                    observer.onNext(true);
                }
                observer.onComplete();
                return Unit.INSTANCE;
            }
        }

        private static final class IgnoreLimitResult implements Function1<Boolean, Unit> {
            static final IgnoreLimitResult INSTANCE = new IgnoreLimitResult();

            @Override
            public Unit invoke(Boolean result) {
                return Unit.INSTANCE;
            }
        }
    }

    private static final class IgnoreCellularResult implements Function1<Boolean, Unit> {
        static final IgnoreCellularResult INSTANCE = new IgnoreCellularResult();

        @Override
        public Unit invoke(Boolean result) {
            return Unit.INSTANCE;
        }
    }

    private static final class EnableLimitAction implements Function0<Unit> {
        private final MobileDataListener presenter;
        private final Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef;

        EnableLimitAction(MobileDataListener presenter, Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef) {
            this.presenter = presenter;
            this.callbackRef = callbackRef;
        }

        @Override
        public Unit invoke() {
            // Reads the holder at click time, not at construction, so the presenter gets the
            // callback of the live subscription, or the no-op if none exists or it was disposed.
            presenter.setOnConfirmListener(callbackRef.element);
            return Unit.INSTANCE;
        }
    }

    private static final class DisableLimitAction implements Function0<Unit> {
        private final MobileDataListener presenter;
        private final Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef;

        DisableLimitAction(MobileDataListener presenter, Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef) {
            this.presenter = presenter;
            this.callbackRef = callbackRef;
        }

        @Override
        public Unit invoke() {
            // Same click-time read as EnableLimitAction, but hands the callback to the dismiss
            // listener.
            presenter.setOnDismissListener(callbackRef.element);
            return Unit.INSTANCE;
        }
    }

    private static final class ConfirmOverrideSubscriber implements ObservableSource<Boolean> {
        private final Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef;

        ConfirmOverrideSubscriber(Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef) {
            this.callbackRef = callbackRef;
        }

        @Override
        public final void subscribe(Observer<? super Boolean> observer) {
            // Each subscription replaces the previous observer's callback; disposing swaps in a
            // no-op so later answers are dropped.
            callbackRef.element = new ConfirmOverrideCallback(observer);
            observer.onSubscribe(Disposables.fromAction(() -> callbackRef.element = IgnoreOverrideResult.INSTANCE));
        }

        private static final class ConfirmOverrideCallback implements Function1<Boolean, Unit> {
            private final Observer<? super Boolean> observer;

            ConfirmOverrideCallback(Observer<? super Boolean> observer) {
                this.observer = observer;
            }

            @Override
            public Unit invoke(Boolean isAllowed) {
                // true emits true to let mobile data be used; false ends the stream with
                // DataLimitSyncException.
                if (isAllowed) {
                    observer.onNext(true);
                } else {
                    observer.onError(new DataLimitSyncException("User denied use mobile data"));
                }
                observer.onComplete();
                return Unit.INSTANCE;
            }
        }

        private static final class IgnoreOverrideResult implements Function1<Boolean, Unit> {
            static final IgnoreOverrideResult INSTANCE = new IgnoreOverrideResult();

            @Override
            public Unit invoke(Boolean result) {
                return Unit.INSTANCE;
            }
        }
    }

    private static final class IgnoreOverrideDecision implements Function1<Boolean, Unit> {
        static final IgnoreOverrideDecision INSTANCE = new IgnoreOverrideDecision();

        @Override
        public Unit invoke(Boolean result) {
            return Unit.INSTANCE;
        }
    }

    private static final class ContinueOverrideAction implements Function0<Unit> {
        private final MobileDataCallback presenter;
        private final Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef;

        ContinueOverrideAction(MobileDataCallback presenter, Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef) {
            this.presenter = presenter;
            this.callbackRef = callbackRef;
        }

        @Override
        public Unit invoke() {
            // Passes the callback current at click time; the Boolean the presenter later gives it
            // decides between onNext and the error.
            presenter.whenAllowed(callbackRef.element);
            return Unit.INSTANCE;
        }
    }

    private static final class CancelOverrideAction implements Function0<Unit> {
        private final MobileDataCallback presenter;
        private final Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef;

        CancelOverrideAction(MobileDataCallback presenter, Ref.ObjectRef<Function1<Boolean, Unit>> callbackRef) {
            this.presenter = presenter;
            this.callbackRef = callbackRef;
        }

        @Override
        public Unit invoke() {
            // Same click-time read as ContinueOverrideAction, routed to the presenter's denial
            // handler.
            presenter.whenDenied(callbackRef.element);
            return Unit.INSTANCE;
        }
    }
}
