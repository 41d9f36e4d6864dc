/*
 * Runs one job against a device connection and reports how it ends as a DeviceState stream.
 * connect subscribes to the output work from observeOutput and to the buffered device input. Input
 * goes to a pending waitForMessages call if there is one, otherwise through processMessage to
 * handlers registered per SystemState, and input that nothing handles ends the job with an error.
 * All these paths meet in errorSubject: its completion makes the returned stream emit the policy's
 * state and complete, while its error or a timeout fails the stream. Every subscription is
 * collected in one CompositeDisposable that close clears.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import eu.ixnerex.core.ErrorCodeException;
import eu.ixnerex.device.ControllerError;
import eu.ixnerex.device.DeviceStateHandler;
import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.ButtonState;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.Criterion;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.error.FirmwareUpdateException;
import eu.ixnerex.device.error.TokenException;
import eu.ixnerex.device.state.policy.StatePolicy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.UnicastSubject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractDeviceHandler implements DeviceStateHandler {

  /**
   * Holds the subscriptions made by connect and waitForMessages, so one close call disposes them
   * all.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Carries only the end of the job: it never emits items, and its first onComplete or onError
   * decides how the stream from connect finishes. As a PublishSubject it also hands that terminal
   * event to a subscriber that arrives later.
   */
  private final PublishSubject<Void> errorSubject = PublishSubject.create();
  /**
   * Handlers keyed by criterion. A second registration for the same criterion replaces the first,
   * and dispatch only matches SystemState keys.
   */
  private final HashMap<Criterion, Function1<? super InputMessage, Unit>> criterionHandlers =
      new HashMap<>();
  /**
   * Null until setStateProvider is called, which keeps canHandle false and makes connect complete
   * without a state.
   */
  private StatePolicy stateProvider;
  private DeviceState state;
  /**
   * Never assigned in this class, so a timeout only applies when a subclass overrides
   * getTimeoutSeconds.
   */
  private Long timeoutSeconds;
  /**
   * Stays false in this class; a subclass changes it by overriding isSticky, and connect passes
   * the value to subscribeBufferedInput.
   */
  private boolean sticky;
  /**
   * Set by waitForMessages and cleared by finishWaiting. While it is set, connect sends input here
   * instead of to processMessage.
   */
  private UnicastSubject<InputMessage> inputSubject;
  /**
   * Turns on verbose per-message criteria logging in waitForMessages.
   */
  private boolean debugMode;

  protected boolean isSticky() {
    return sticky;
  }

  protected final DeviceState getState() {
    return state;
  }

  protected Long getTimeoutSeconds() {
    return timeoutSeconds;
  }

  public final boolean getDebugMode() {
    return debugMode;
  }

  public final void setDebugMode(boolean debugMode) {
    this.debugMode = debugMode;
  }

  /**
   * Completing the subject completes the stream returned by waitForMessages. Clearing the field
   * lets later input reach processMessage and allows the next waitForMessages call.
   */
  protected final void finishWaiting() {
    Timber.d("Finishing waiting for messages");
    UnicastSubject<InputMessage> subject = this.inputSubject;
    if (subject != null) {
      subject.onComplete();
    }

    this.inputSubject = null;
  }

  public final void setStateProvider(@Nullable StatePolicy stateProvider) {
    this.stateProvider = stateProvider;
    // The state is created once per provider. Passing null clears both, so canHandle returns false
    // and connect completes without emitting a state.
    this.state = stateProvider != null ? stateProvider.createState() : null;
  }

  protected final CompositeDisposable getCompositeDisposable() {
    return this.compositeDisposable;
  }

  @Override
  public String toString() {
    return "[" + this.getClass().getSimpleName() + "]";
  }

  protected final void registerButtonHandler(@NotNull final io.reactivex.subjects.Subject<DeviceControllerWarningChange> warningSubject) {
    Intrinsics.checkParameterIsNotNull(warningSubject, "warningSubject");
    // PRESSED and HOLD add the GRIP_PRESSED warning; any other state, including RELEASED,
    // NO_ACTION or an unknown code, removes it. The cast to StateData holds because dispatch only
    // calls handlers for StateData messages.
    this.registerHandler(SystemState.IXNEREX_BUTTON, new Function1<InputMessage, Unit>() {
      @Override
      public Unit invoke(InputMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        StateData stateData = (StateData) message;
        // Only the low eight bits of the value are used to look up the button state.
        ButtonState buttonState = ButtonState.Companion.fromCode((byte) stateData.getValue());
        if (buttonState != ButtonState.HOLD && buttonState != ButtonState.PRESSED) {
          warningSubject.onNext(new DeviceControllerWarningChange.WarningRemoved(DeviceControllerWarning.GRIP_PRESSED));
        } else {
          warningSubject.onNext(new DeviceControllerWarningChange.WarningAdded(DeviceControllerWarning.GRIP_PRESSED));
        }

        return Unit.INSTANCE;
      }
    });
  }

  protected final void registerPowerButtonHandler(@NotNull final io.reactivex.subjects.Subject<DeviceControllerWarningChange> warningSubject) {
    Intrinsics.checkParameterIsNotNull(warningSubject, "warningSubject");
    // Same mapping as the grip handler, applied to POWER_PRESSED for POWER_BUTTON messages.
    this.registerHandler(SystemState.POWER_BUTTON, new Function1<InputMessage, Unit>() {
      @Override
      public Unit invoke(InputMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        StateData stateData = (StateData) message;
        ButtonState buttonState = ButtonState.Companion.fromCode((byte) stateData.getValue());
        if (buttonState != ButtonState.HOLD && buttonState != ButtonState.PRESSED) {
          warningSubject.onNext(new DeviceControllerWarningChange.WarningRemoved(DeviceControllerWarning.POWER_PRESSED));
        } else {
          warningSubject.onNext(new DeviceControllerWarningChange.WarningAdded(DeviceControllerWarning.POWER_PRESSED));
        }

        return Unit.INSTANCE;
      }
    });
  }

  /**
   * Returns true after running the handler whose key is the very SystemState instance carried by a
   * StateData message. Map keys are unique, so at most one handler can match and HashMap iteration
   * order does not matter. A message that is not StateData always returns false.
   */
  private final boolean dispatchToHandler(InputMessage message) {
    Iterator iterator = this.criterionHandlers.entrySet().iterator();
    boolean matched;

    while (true) {
      if (!iterator.hasNext()) {
        matched = false;
        break;
      }

      Map.Entry entry = (Map.Entry) iterator.next();
      Criterion key = (Criterion) entry.getKey();
      Function1 value = (Function1) entry.getValue();
      if (message instanceof StateData && key instanceof SystemState && ((StateData) message).getState() == key) {
        value.invoke(message);
        matched = true;
        break;
      }
    }

    return matched;
  }

  // Messages nobody handled or ignored end the current job with a matching error
  private final void processMessage(InputMessage message) {
    // Checks run in this order: a registered handler wins, then battery messages are dropped, and
    // only what remains is rejected.
    if (this.dispatchToHandler(message)) {
      Timber.i(this + " handled message: " + message);
    } else if (this.isBatteryStateMessage(message)) {
      Timber.i(this + " ignored message: " + message);
    } else {
      Timber.e(this + " rejected message: " + message);
      if (message instanceof StateData) {
        StateData stateData = (StateData) message;
        // Example: an unhandled grip message in state PRESSED or HOLD fails the job with
        // GripPressedError, and any other grip state fails it with GripReleasedError.
        if (stateData.getState() == SystemState.IXNEREX_BUTTON) {
          ButtonState buttonState = ButtonState.Companion.fromCode((byte) stateData.getValue());
          if (buttonState != ButtonState.PRESSED && buttonState != ButtonState.HOLD) {
            this.errorSubject.onError(new ControllerError.GripReleasedError());
          } else {
            this.errorSubject.onError(new ControllerError.GripPressedError());
          }

          return;
        }

        if (stateData.getState() == SystemState.ERROR_CODE) {
          this.errorSubject.onError(new ControllerError.ReasonError(
              FirmwareUpdateException.factory.fromCode(stateData.getValue())));
          return;
        }

        if (stateData.getState() == SystemState.TOKEN_VALID) {
          // A value of 0 fails the job with an expired-token error. Any other value only logs and,
          // unlike the other rejected cases, lets the job continue.
          if (stateData.getValue() == 0) {
            this.errorSubject.onError(new TokenException.TokenNotValidException(
                "Device token has expired"));
          } else {
            Timber.d("Token is valid!!!");
          }

          return;
        }
      }

      // Every other rejected message, including one that is not StateData, fails the job with
      // UnexpectedMessageError.
      this.errorSubject.onError(new ControllerError.UnexpectedMessageError(message));
    }

  }

  @Override
  public boolean canHandle(@NotNull DeviceState state) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    return this.stateProvider != null && this.stateProvider.accepts(state);
  }

  public boolean isBatteryStateMessage(@NotNull InputMessage message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    StateData stateData = (StateData) (message instanceof StateData ? message : null);
    if (stateData != null) {
      SystemState systemState = stateData.getState();
      // Compared by code rather than by instance. A message that is not StateData, or one with a
      // null state, returns false. Subclasses may widen this test, which changes what
      // processMessage drops.
      if (systemState != null && systemState.getCode() == SystemState.BATTERY_STATE.getCode()) {
        return true;
      }
    }

    return false;
  }

  public Observable<Void> observeOutput(@NotNull PublishSubject<OutputMessage> output) {
    Intrinsics.checkParameterIsNotNull(output, "output");
    // This default never terminates, so the job ends only through rejected input, an input error
    // or the timeout.
    Observable observable = Observable.never();
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.never()");
    return observable;
  }

  @NotNull
  @Override
  public Observable<DeviceState> connect(@NotNull DeviceConnection messageBus) {
    Intrinsics.checkParameterIsNotNull(messageBus, "messageBus");
    // The output work is subscribed as soon as connect runs, not when the returned stream is
    // subscribed. Its error or completion is passed on to errorSubject.
    DisposableKt.addTo(SubscribersKt.subscribeBy(this.observeOutput(messageBus.getOutputSubject()), new Function1<Throwable, Unit>() {
          @Override
          public Unit invoke(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "it");
            AbstractDeviceHandler.getErrorSubject(AbstractDeviceHandler.this).onError(throwable);
            return Unit.INSTANCE;
          }
        }, new Function0<Unit>() {
          public void logCompleted() {
            Timber.d(AbstractDeviceHandler.this + " Inner job completed");
            AbstractDeviceHandler.getErrorSubject(AbstractDeviceHandler.this).onComplete();
          }

          @Override
          public Unit invoke() {
            this.logCompleted();
            return Unit.INSTANCE;
          }
        }, v -> Unit.INSTANCE),
        this.compositeDisposable);
    boolean sticky = this.isSticky();
    String simpleName = this.getClass().getSimpleName();
    Intrinsics.checkExpressionValueIsNotNull(simpleName, "this.javaClass.simpleName");
    // Buffered input is requested with the sticky flag and this class's simple name.
    Disposable disposable = messageBus.subscribeBufferedInput(sticky, simpleName).subscribe(new Consumer<InputMessage>() {
      @Override
      public final void accept(InputMessage message) {
        // While waiting for messages, input goes to the waiting subject instead of the handlers
        if (getInputSubject(AbstractDeviceHandler.this) != null) {
          UnicastSubject<InputMessage> subject = getInputSubject(AbstractDeviceHandler.this);
          if (subject == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          subject.onNext(message);
        } else {
          AbstractDeviceHandler handler = AbstractDeviceHandler.this;
          Intrinsics.checkExpressionValueIsNotNull(message, "it");
          redirectMessage(handler, message);
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable throwable) {
        Timber.d(throwable, "Buffered input error");
        // Input errors are forwarded only while something observes errorSubject. An
        // ErrorCodeException keeps its code; any other failure is reported as ConnectionLostError.
        if (getErrorSubject(AbstractDeviceHandler.this).hasObservers()) {
          Object error = throwable;
          PublishSubject subject = getErrorSubject(AbstractDeviceHandler.this);
          if (!(throwable instanceof ErrorCodeException)) {
            error = new ControllerError.ConnectionLostError();
          }

          subject.onError((Throwable) error);
        } else {
          Timber.w("No observers for handle error - just ignore");
        }

      }
    });
    Intrinsics.checkExpressionValueIsNotNull(disposable, "messageBus.getBufferedSt\u2026                       })");
    DisposableKt.addTo(disposable, this.compositeDisposable);
    // Each subscription subscribes afresh to errorSubject. Because errorSubject emits no items,
    // the optional timeout measures the time until it terminates. Example: with 30 seconds, a job
    // that neither completes nor fails within 30 seconds ends with a TimeoutException.
    Observable result = Observable.create(new ObservableOnSubscribe() {
      @Override
      public final void subscribe(final ObservableEmitter subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        Observable observable = getErrorSubject(AbstractDeviceHandler.this);
        Number timeout = getTimeoutSeconds();
        if (timeout != null) {
          long time = timeout.longValue();
          observable = observable.timeout(time, TimeUnit.SECONDS);
          Intrinsics.checkExpressionValueIsNotNull(observable, "observable.timeout(it, TimeUnit.SECONDS)");
        }

        DisposableKt.addTo(SubscribersKt.subscribeBy(observable, (Throwable throwable) -> {
          Intrinsics.checkParameterIsNotNull(throwable, "it");
          Intrinsics.checkExpressionValueIsNotNull(subscriber, "subscriber");
          // Skipped when the downstream subscriber has already disposed.
          if (!subscriber.isDisposed()) {
            subscriber.onError(throwable);
          }

          return Unit.INSTANCE;
        }, new Function0<Unit>() {
          public void forwardCompletion() {
            // On success the stream emits the policy's current state once, if there is one, and
            // then completes.
            DeviceState currentState = getState();
            if (currentState != null) {
              subscriber.onNext(currentState);
            }

            subscriber.onComplete();
          }

          @Override
          public Unit invoke() {
            this.forwardCompletion();
            return Unit.INSTANCE;
          }
        }, v -> Unit.INSTANCE), AbstractDeviceHandler.this.getCompositeDisposable());
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(result, "Observable.create<Device\u2026siteDisposable)\n        }");
    return result;
  }

  @NotNull
  @Override
  public Observable<DeviceState> reportError(@NotNull Throwable error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    // Any error maps to a single Idle state.
    Observable observable = Observable.just(new DeviceState.Idle());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(DeviceState.Idle())");
    return observable;
  }

  @Override
  public void close() {
    Timber.d("Clear compositeDisposable for [" + this.getClass().getSimpleName() + "]");
    // clear disposes every collected subscription but leaves the container usable for a later
    // connect.
    this.compositeDisposable.clear();
  }

  // Fills in the default for onSubscribed when bit 2 of mask is set
  public static Observable waitForMessages$default(AbstractDeviceHandler handler, CriteriaMatcher criteria,
      Function0 onSubscribed, int mask, Object superCall) {
    // A non-null superCall is refused. Example: mask 2 passes null for onSubscribed, and mask 0
    // passes the given callback.
    if (superCall != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: waitForMessages");
    }
    return handler.waitForMessages(criteria, (mask & 2) != 0 ? null : onSubscribed);
  }

  protected final Observable<InputMessage> waitForMessages(@NotNull final CriteriaMatcher criteria,
      @Nullable final Function0<Unit> onSubscribed) {
    Observable observable;
    // Only one wait may be pending at a time. A second call gets a stream that fails at once and
    // leaves the first wait untouched.
    if (inputSubject != null) {
      observable = Observable.error((new Exception("Still waiting for previous messages")));
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.error(Excepti\u2026 for previous messages\"))");
      return observable;
    }

    Timber.d("Waiting for massages...");
    // The UnicastSubject buffers messages until its single subscriber below attaches. observeOn
    // moves the criteria checks onto the io scheduler, off the input thread.
    inputSubject = UnicastSubject.create();
    // Matched messages reach the caller through this subject, which is what the method returns.
    final PublishSubject<InputMessage> publisher = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(publisher, "PublishSubject.create<InputMessage>()");
    observable = inputSubject.observeOn(Schedulers.io());
    Intrinsics.checkExpressionValueIsNotNull(observable, "it.observeOn(Schedulers.io())");
    Function1<InputMessage, Unit> onNext = new Function1<InputMessage, Unit>() {
      @Override
      public final Unit invoke(InputMessage message) {
        if (getDebugMode()) {
          Timber.v("Checking criteria for " + message);
        }

        Intrinsics.checkExpressionValueIsNotNull(message, "inputMessage");
        // A consumed message goes to the caller. Any other message goes to processMessage exactly
        // as if no wait were pending, so it can still end the job with an error.
        if (criteria.consume(message)) {
          if (getDebugMode()) {
            Timber.v("Criteria match successful");
          }

          publisher.onNext(message);
        } else {
          redirectMessage(AbstractDeviceHandler.this, message);
        }

        // Checked after every message. Example: with one criterion for IXNEREX_BUTTON, the first
        // button message is consumed and published, the matcher is then empty, and finishWaiting
        // completes the subject, which in turn completes the returned stream.
        if (criteria.isEmpty()) {
          Timber.d("All " + criteria.getCriteriaCount() + " criteria fulfilled");
          finishWaiting();
        }

        return Unit.INSTANCE;
      }
    };
    DisposableKt.addTo(SubscribersKt.subscribeBy(observable, e -> { throw new io.reactivex.exceptions.OnErrorNotImplementedException(e); }, new Function0<Unit>() {
      public void logCompleted() {
        Timber.d("Wait for input subject completed");
        publisher.onComplete();
      }

      @Override
      public Unit invoke() {
        this.logCompleted();
        return Unit.INSTANCE;
      }
    }, onNext), compositeDisposable);
    // Runs after the input subscription is set up, so replies to a request sent here are routed to
    // this wait.
    if (onSubscribed != null) {
      onSubscribed.invoke();
    }

    return publisher;
  }

  protected final void registerHandler(@NotNull Criterion criterion,
      @NotNull Function1<? super InputMessage, Unit> handler) {
    Intrinsics.checkParameterIsNotNull(criterion, "criterion");
    Intrinsics.checkParameterIsNotNull(handler, "handler");
    criterionHandlers.put(criterion, handler);
  }

  protected final Observable<Void> assertGripNotPressed(@NotNull final PublishSubject<OutputMessage> output) {
    Intrinsics.checkParameterIsNotNull(output, "output");
    // Waits for a single IXNEREX_BUTTON message and asks the device for it through output once the
    // wait is set up. The message is then cast, its value is read, and PRESSED or HOLD becomes
    // GripPressedError; any other state completes with no items.
    Observable observable = waitForMessages(new CriteriaMatcher(CollectionsKt.listOf(SystemState.IXNEREX_BUTTON)),
        new Function0<Unit>() {
          public void releaseButtonStateNotification() {
            output.onNext(new Bundle2(CollectionsKt.listOf(SystemState.IXNEREX_BUTTON), null, null, null, 14, null));
          }

          @Override
          public Unit invoke() {
            this.releaseButtonStateNotification();
            return Unit.INSTANCE;
          }
        }).map(ButtonMessageCaster.INSTANCE).map(ButtonValueMapper.INSTANCE).flatMap(ButtonPressErrorMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(observable, "waitForMessages(Criteria\u2026      }\n                }");
    return (Observable<Void>) observable;
  }

  protected final boolean isButtonReleased(@NotNull InputMessage message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    if (message instanceof StateData) {
      StateData stateData = (StateData) message;
      // Codes are compared instead of instances. Only RELEASED and NO_ACTION count as released, so
      // an unknown code returns false.
      if (stateData.getState().getCode() == SystemState.IXNEREX_BUTTON.getCode() && (ButtonState.Companion.fromCode(
          (byte) stateData.getValue()) == ButtonState.RELEASED || ButtonState.Companion.fromCode(
          (byte) stateData.getValue()) == ButtonState.NO_ACTION)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Static access to private members, used by the anonymous listeners in this class.
   */
  public static final void redirectMessage(AbstractDeviceHandler handler, InputMessage message) {
    handler.processMessage(message);
  }

  public static final PublishSubject getErrorSubject(AbstractDeviceHandler handler) {
    return handler.errorSubject;
  }

  public static final UnicastSubject getInputSubject(AbstractDeviceHandler handler) {
    return handler.inputSubject;
  }
}
