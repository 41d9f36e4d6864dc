/*
 * Abstract device handler that makes sure the device's token is activated before use.
 * requestActivation first asks the device for its TOKEN_VALID state, and only when that reports
 * zero or less does it go further. It then asks for TOKEN_NUMBER, reports that number with the
 * token to the NotificationSink, and looks up the matching token string in the TokenProvider.
 * Finally it sends that string to the device and waits for a TOKEN_VALID reply above zero. Each
 * device query goes through the superclass's waitForMessages with a request action and a
 * CriteriaMatcher, and all outgoing messages are pushed to the caller's PublishSubject.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import eu.ixnerex.device.NotificationSink;
import eu.ixnerex.device.TokenProvider;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.error.TokenException;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.concurrent.Callable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

public abstract class TokenChecker
        extends AbstractDeviceHandler {

    /**
     * Source of token strings: getToken(number, id) returns a Maybe, and getRequiredToken turns an
     * empty result into a synchronization error.
     */
    private final TokenProvider tokenRepository;
    /**
     * Told through onTokenUsed which token number the device reported for the given token, before
     * that number is used.
     */
    private final NotificationSink lastTokenRepository;
    /**
     * When false, requestActivation emits true at once without sending anything to the device.
     */
    private final boolean activationRequired;

    public TokenChecker(TokenProvider tokenRepository, NotificationSink lastTokenRepository, boolean activationRequired) {
        this.tokenRepository = tokenRepository;
        this.lastTokenRepository = lastTokenRepository;
        this.activationRequired = activationRequired;
    }

    // Activates the device token only when activation is required and the token is not valid yet
    public final Observable<Boolean> requestActivation(final PublishSubject<OutputMessage> output, final String token) {
        // defer builds the chain on each subscription, so no request is sent to the device until
        // someone subscribes.
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call()
                    throws Exception
            {
                // Example: TOKEN_VALID reports 0, so false passes the filter, TOKEN_NUMBER reports
                // 5, getToken(5, token) supplies a string, it is sent, and a TOKEN_VALID reply of
                // 1 ends the chain with true.
                return activationRequired ? isTokenValid(output)
                        .filter(new Predicate<Boolean>() {
                            @Override
                            public boolean test(Boolean it)
                                    throws Exception
                            {
                                // Keeps only a false validity result, so an already valid token
                                // skips fetching and activation entirely.
                                return !it;
                            }
                        })
                        .flatMap(new Function<Boolean, Observable<Integer>>() {
                            @Override
                            public Observable<Integer> apply(Boolean it)
                                    throws Exception
                            {
                                // Emits one token number, and the NotificationSink has already
                                // been notified of it.
                                return fetchAndStoreTokenNumber(output, token);
                            }
                        })
                        .doOnNext(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer)
                            {
                                Timber.d("Required token number " + integer + " for " + token);
                            }
                        })
                        .flatMap(new Function<Integer, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> apply(Integer it)
                                    throws Exception
                            {
                                // Errors from this step (missing token or failed activation)
                                // propagate to the subscriber unchanged.
                                return activateTokenWithNumber(output, it, token);
                            }
                        })
                        .map(new Function<Boolean, Boolean>() {
                            @Override
                            public Boolean apply(Boolean it)
                                    throws Exception
                            {
                                // A successful activation maps to true; if the filter dropped a
                                // valid token the chain is empty and switchIfEmpty supplies true
                                // instead.
                                return true;
                            }
                        }).switchIfEmpty(Observable.just(true))
                        : Observable.just(true);
            }
        });
    }

    /**
     * Queries TOKEN_NUMBER and emits a single number once the reply stream completes.
     */
    private Observable<Integer> fetchAndStoreTokenNumber(final PublishSubject<OutputMessage> output, final String token) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter)
                    throws Exception
            {
                // Starts at 0, so a reply stream that completes without any value emits 0.
                final IntRef number = new IntRef();
                number.element = 0;
                requestTokenNumber(output, SystemState.TOKEN_NUMBER)
                        .doOnNext(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer)
                                    throws Exception
                            {
                                // Each reported number is passed with the token to the
                                // NotificationSink before it is stored.
                                lastTokenRepository.onTokenUsed(integer, token);
                            }
                        })
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer)
                                    throws Exception
                            {
                                // Later replies overwrite earlier ones, so only the last number is
                                // emitted.
                                number.element = integer;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable)
                                    throws Exception
                            {
                                Timber.d(throwable, "Unable to get token number");
                            }
                        }, new Action() {
                            @Override
                            public void run()
                                    throws Exception
                            {
                                // Emits exactly one value and completes, only after the inner
                                // stream has completed.
                                emitter.onNext(number.element);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Queries TOKEN_VALID and emits one Boolean when the reply stream completes.
     */
    private Observable<Boolean> isTokenValid(final PublishSubject<OutputMessage> output) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter)
                    throws Exception
            {
                // Defaults to false, so a stream that completes with no reply counts as not valid.
                final BooleanRef activated = new BooleanRef();
                activated.element = false;
                requestTokenNumber(output, SystemState.TOKEN_VALID)
                        .doOnNext(ValidityLogger.INSTANCE)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) {
                                // Any value above zero means valid: 3 gives true, while 0 or a
                                // negative value gives false; the last reply wins.
                                activated.element = integer > 0;
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable)
                                    throws Exception
                            {
                                Timber.d(throwable, "Unable to check is valid token");
                            }
                        },
                        new Action() {
                            @Override
                            public void run()
                                    throws Exception
                            {
                                // The result is emitted only on completion, so the filter in
                                // requestActivation sees a single value.
                                emitter.onNext(activated.element);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Resolves the number to a token string, then sends it to the device; a missing token fails
     * before anything is sent.
     */
    private Observable<Boolean> activateTokenWithNumber(final PublishSubject<OutputMessage> output, int tokenNumber, final String token) {
        return getRequiredToken(tokenNumber, token).doOnSuccess(new Consumer<String>() {
            @Override
            public void accept(String it)
            {
                Timber.d("Token " + it);
            }
        }).flatMapObservable(new Function<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(String it)
                    throws Exception
            {
                // The looked-up token string, not the one passed to requestActivation, is what
                // gets sent to the device.
                return activateIfRequired(output, it);
            }
        });
    }

    /**
     * Sends a Token message through TokenRequestEmitter and waits for TOKEN_VALID replies to
     * decide whether activation succeeded.
     */
    private Observable<Boolean> activateIfRequired(final PublishSubject<OutputMessage> output, final String token) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter)
                    throws Exception
            {
                // Starts false, so completion without a reply counts as not activated.
                final BooleanRef activated = new BooleanRef();
                activated.element = false;
                waitForMessages(new CriteriaMatcher(CollectionsKt.listOf(SystemState.TOKEN_VALID)), new TokenRequestEmitter(output, token))
                        .map(TokenResponseCaster.INSTANCE)
                        .map(TokenNumberExtractor.INSTANCE)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) {
                                // Each reply overwrites the flag; only the last reply decides the
                                // outcome.
                                activated.element = integer > 0;
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable)
                                    throws Exception
                            {
                                Timber.d(throwable, "Unable to activate token");
                            }
                        },
                        new Action() {
                            @Override
                            public void run()
                                    throws Exception
                            {
                                // A last reply above zero yields true; otherwise the subscriber
                                // gets a TokenNotValidException.
                                if (activated.element) {
                                    emitter.onNext(true);
                                } else {
                                    emitter.onError(new TokenException.TokenNotValidException("Device token not activated"));
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Shared by both device queries: the same state goes into the CriteriaMatcher and the Bundle2
     * request, and each matched reply is cast to StateData and reduced to its integer value.
     */
    private final Observable<Integer> requestTokenNumber(PublishSubject<OutputMessage> output, SystemState state) {
        return waitForMessages(new CriteriaMatcher(CollectionsKt.listOf(state)), new TokenRequestSender(output, state))
                .map(TokenInfoCaster.INSTANCE)
                .map(TokenInfoNumberExtractor.INSTANCE);
    }

    /**
     * The token argument of requestActivation arrives here as incidentId and is passed to getToken
     * with the number.
     */
    private final io.reactivex.Maybe<String> getRequiredToken(int tokenNumber, String incidentId) {
        // An empty lookup becomes an error naming the index, for example "Missed token index 5.
        // Token synchronization required".
        io.reactivex.Maybe<String> requiredToken = tokenRepository.getToken(tokenNumber, incidentId)
                .switchIfEmpty(io.reactivex.Maybe.error(new TokenException.TokenSyncRequiredException("Missed token index " + tokenNumber + ". Token synchronization required")));
        return requiredToken;
    }
}
