/*
 * Keeps the examination screen sequence as one saved Screen in preference storage and exposes
 * RxJava streams to check, advance, set and clear it. Every read goes through loadCurrentState,
 * which falls back to a default screen chosen from the examiner's product line when nothing is
 * saved. advance and ensureState compare the saved screen with what the caller expects and fail
 * with InvalidTransitionException when they differ. moveToState writes first and then emits the
 * value read back. The open methods pass the saved screen to ExaminationFlowNavigator, which
 * starts the matching activity.
 */
package eu.ixnerex.brasterandroid.examination;

import android.app.Activity;

import java.util.concurrent.Callable;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.examination2.PreferenceStorage;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class provides transition management for examination screens
 */

public class ExaminationFlow {

    /**
     * Decides which screen follows a given one; used only by nextStateObservable.
     */
    private final ScreenNavigator stepOrder;
    /**
     * Holds the current screen under the key "SP_KEY_FLOW_STATE", the one piece of state that
     * every read and write in this class shares.
     */
    private final PreferenceStorage restoreRepository;
    private final ExaminationFlowNavigator navigator;
    private final ExaminerInteractor examinerContext;

    public ExaminationFlow(ScreenNavigator stepOrder, PreferenceStorage restoreRepository, ExaminationFlowNavigator navigator, ExaminerInteractor examinerContext) {
        Intrinsics.checkParameterIsNotNull(stepOrder, "examinationStepOrder");
        Intrinsics.checkParameterIsNotNull(restoreRepository, "restoreRepository");
        Intrinsics.checkParameterIsNotNull(navigator, "examinationFlowNavigator");
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");

        this.stepOrder = stepOrder;
        this.restoreRepository = restoreRepository;
        this.navigator = navigator;
        this.examinerContext = examinerContext;
    }

    /**
     * The default is returned but not written back, so storage stays empty until moveToState or
     * advance saves a screen.
     */
    private Screen loadCurrentState() {
        Screen state = (Screen) this.restoreRepository.get("SP_KEY_FLOW_STATE", Screen.class);

        return state != null ? state : this.defaultState();
    }

    /**
     * fromCallable delays the read until subscription, so the next screen comes from whatever is
     * saved at that moment rather than when the stream was built.
     */
    private Observable<Screen> nextStateObservable() {

        Observable<Screen> o = Observable.fromCallable((Callable) (new Callable() {

            @Override
            public final Screen call() {
                return stepOrder.nextScreen(loadCurrentState());
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(o, "Observable.fromCallable …ationStep(currentState) }");
        return o;

    }

    /**
     * The saved screen is read when this method is called, not at subscription, so the emitted
     * value is a snapshot of that moment.
     */
    public Observable<Screen> currentState() {
        Observable o = Observable.just(this.loadCurrentState());
        Intrinsics.checkExpressionValueIsNotNull(o, "just(currentState)");
        return (Observable) o;
    }

    public Screen defaultState() {
        // blockingGet blocks the calling thread until the product line arrives; a null result or a
        // line that is not pro premium yields CONNECTION, and a pro-premium line yields
        // PATIENT_SEARCH.
        ProductLine productLine = (ProductLine)this.examinerContext.getProductLine().blockingGet();
        return productLine != null && productLine.isProPremium() ? Screen.PATIENT_SEARCH : Screen.CONNECTION;
    }

    public Observable<Screen> ensureState(Screen expectedState) {
        Intrinsics.checkParameterIsNotNull(expectedState, "expectedState");
        // A mismatching screen is filtered out, which leaves the stream empty, and switchIfEmpty
        // turns that into an InvalidTransitionException error.
        Observable o = this.currentState().filter(new ExpectedStateFilter(expectedState)).switchIfEmpty(Observable.error(new InvalidTransitionException()));
        Intrinsics.checkExpressionValueIsNotNull(o, "currentState()\n         …nvalidTransitionError()))");
        return (Observable) o;
    }

    public Observable<Screen> moveToDefaultState() {
        return this.moveToState(this.defaultState());
    }

    public Observable<Screen> advance(Screen fromStep) {
        Intrinsics.checkParameterIsNotNull(fromStep, "fromStep");
        // The fromStep check uses the state read now, while the next screen is read again at
        // subscription. For example, with CONNECTION saved and fromStep CONNECTION, the stream
        // asks stepOrder for the screen after CONNECTION, stores it and emits it. With fromStep
        // SURVEY it errors before anything is stored.
        Observable o = this.currentState().filter(new StepFilter(fromStep)).switchIfEmpty(Observable.error(new InvalidTransitionException())).flatMap((Function)(new Function<Screen, Observable<Screen>>() {
            @Override
            public Observable<Screen> apply(Screen it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return nextStateObservable();
            }
        })).flatMap((Function)(new Function<Screen, Observable<Screen>>() {
            @Override
            public Observable<Screen> apply(Screen it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return moveToState(it);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(o, "currentState()\n         …atMap { moveToState(it) }");
        return (Observable) o;
    }

    public Observable<Screen> moveToState(Screen targetState) {
        Intrinsics.checkParameterIsNotNull(targetState, "targetState");
        // defer runs the write at subscription and only then calls currentState, so the emitted
        // screen is the one just stored; each new subscription writes again.
        Observable o = Observable.defer((Callable) (new Callable() {
            @Override
            public final Observable<Screen> call() {
                restoreRepository.put("SP_KEY_FLOW_STATE", targetState);
                return currentState();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(o, "Observable.defer {\n     … currentState()\n        }");
        return (Observable) o;
    }

    public Observable<Boolean> clearSavedState() {
        // Storage is cleared when this method is called, before any subscription; the returned
        // stream only signals true.
        this.restoreRepository.put("SP_KEY_FLOW_STATE", (Object)null);
        Observable o = Observable.just(Unit.INSTANCE).map(UnitToTrueMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(o, "Observable.just(restoreR…            .map { true }");
        return o;
    }

    public void openCurrentStepAndFinish(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");

        // navigateToAndFinish sets autoConnect to true and then finishes this activity.
        this.navigator.navigateToAndFinish(activity, this.loadCurrentState());
    }

    public void openCurrentStep(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");

        // Unlike openCurrentStepAndFinish, this passes autoConnect as false and leaves the calling
        // activity running.
        this.navigator.navigateTo(activity, this.loadCurrentState(), false);
    }



}
