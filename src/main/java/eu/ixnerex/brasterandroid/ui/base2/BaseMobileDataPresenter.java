/*
 * Gates caller actions on connectionManager.observeConnected, which is observed on the scheduler
 * the subclass returns from retryMobileData(). observeAllowance hands read and write data limit
 * errors to the view for a retry prompt. blockOnMobileData instead turns a write error into
 * DataLimitException so callers can fall back. Both resubscribe when a DataLimitWriteException
 * reaches retryWhen. The confirm and dismiss listeners save the user's choice before calling back.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimit;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitException;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitReadException;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitSyncException;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitWriteException;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Presenter with retry features
 *
 */
public abstract class BaseMobileDataPresenter<T extends MobileDataView>
        implements MobileDataConfirmation, MobileDataListener, MobileDataCallback {

    /**
     * Must be set through setView before any read or write data limit error arrives, because the
     * error mappers call it without a null check.
     */
    protected T view;

    @Inject public MobileDataLimitService mobileDataLimitRepository;
    @Inject public ConnectionManager connectionManager;

    /** Scheduler on which the connection state is observed */
    protected abstract Scheduler retryMobileData();

    protected final T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    /**
     * The shared singleton resubscribes the upstream when the error is DataLimitWriteException and
     * passes any other error on.
     */
    private Function<Observable<? extends Throwable>, Observable<Boolean>> createRetryFunction() {
        return RetryOnBlockedError.INSTANCE;
    }

    /**
     * The subscription is not returned. Every emitted value, true or false, runs the function, and
     * an error only logs the function's class name.
     */
    public void subscribeIfAllowed(final Function0<Unit> function) {
        observeAllowance().subscribe(
                new OnAllowedAction<>(function),
                new BlockedByUserLogger(function)
        );
    }

    /**
     * Stores the LIMIT_MOBILE_DATA code when allowed is true and NO_LIMIT otherwise, then passes
     * the same flag to the action, so the save happens before the callback runs.
     */
    private void setMobileDataLimit(Function1<? super Boolean, Unit> action, boolean allowed) {
        mobileDataLimitRepository.saveMobileDataLimit(
                allowed ? DataLimit.LIMIT_MOBILE_DATA.getCode() : DataLimit.NO_LIMIT.getCode()
        );
        action.invoke(allowed);
    }

    /**
     * switchMap drops the previous action's Observable each time the connection stream emits
     * again. Errors are logged and still reach the caller.
     */
    public <T> Observable<T> runIfAllowed(final Function0<? extends Observable<T>> function){
        return observeAllowance()
                .doOnError(new BlockedByUserErrorLogger<>(function))
                .switchMap(new ActionSwitchMapper<>(function));
    }

    /**
     * onErrorResumeNext also catches errors from the action itself. For example, a
     * DataLimitWriteException becomes DataLimitException in mapMobileDataError, is logged, and
     * recoverFromLimit turns it into true, so fallback runs. A DataLimitReadException instead
     * waits on the view's retryConnection.
     */
    public <T> Observable<T> runOrFallback(final Function0<? extends Observable<T>> function, final Function0<? extends Observable<T>> fallback){
        return blockOnMobileData()
                .doOnError(new ContinuationBlockedLogger<>(function))
                .<T>switchMap(new ActionMapper<>(function))
                .onErrorResumeNext((Throwable error) -> recoverFromLimit(error).flatMap(it -> fallback.invoke()))
        ;
    }

    /**
     * Runs the action unless it is blocked on mobile data
     * @param function Action to be run
     * @return Observable
     */
    @Override
    public Observable<Boolean> withMobileDataConfirmation(final Function0<? extends Observable<Boolean>> function) {
        // Like runOrFallback, but a data limit error becomes a single true instead of a fallback
        // call.
        return blockOnMobileData()
                .doOnError(new BlockedActionLogger<>(function))
                .switchMap(new SubscribedActionMapper<>(function))
                .onErrorResumeNext((Throwable error) -> recoverFromLimit(error));
    }

    @Override
    public void setOnConfirmListener(final Function1<? super Boolean, Unit> action) {
        setMobileDataLimit(action, true);
    }

    @Override
    public void setOnDismissListener(final Function1<? super Boolean, Unit> action) {
        setMobileDataLimit(action, false);
    }

    @Override
    public void whenAllowed(final Function1<? super Boolean, Unit> action) {
        action.invoke(true);
    }

    @Override
    public void whenDenied(final Function1<? super Boolean, Unit> action) {
        action.invoke(false);
    }

    /**
     * Only DataLimitException and DataLimitSyncException count as recoverable. Any other error,
     * including a raw read or write exception, is rethrown.
     */
    private Observable<Boolean> recoverFromLimit(Throwable throwable) {
        if (throwable instanceof DataLimitException || throwable instanceof DataLimitSyncException) {
            return Observable.just(true);
        } else {
            return Observable.error(throwable);
        }
    }

    /**
     * Lets the view handle data limit errors
     *
     * @param throwable the error to resolve
     * @return Observable from the view, or the error for any other throwable
     */
    protected Observable<Boolean> resolveError(Throwable throwable) {
        if (throwable instanceof DataLimitReadException) {
            return this.view.retryConnection();
        } else if (throwable instanceof DataLimitWriteException) {
            return this.view.retryMobileData();
        } else  {
            return Observable.error(throwable);
        }
    }



    /**
     * mapMobileDataError converts DataLimitWriteException before retryWhen sees it, so that error
     * ends this stream instead of resubscribing.
     */
    private Observable<Boolean> blockOnMobileData() {
        return connectionManager.observeConnected()
                .observeOn(retryMobileData())
                .onErrorResumeNext((Throwable throwable) -> this.mapMobileDataError(throwable))
                .retryWhen(createRetryFunction());
    }


    /**
     * Here DataLimitWriteException goes to the view's retryMobileData. The chain resubscribes only
     * if that view Observable itself fails with DataLimitWriteException.
     */
    private Observable<Boolean> observeAllowance() {
        return connectionManager.observeConnected()
                .observeOn(retryMobileData())
                .onErrorResumeNext((Throwable throwable) -> this.resolveError(throwable))
                .retryWhen(createRetryFunction());
    }

    /**
     * Differs from resolveError only in the write case, which becomes an error for the caller
     * rather than a view prompt.
     */
    private Observable<Boolean> mapMobileDataError(Throwable throwable) {
        if (throwable instanceof DataLimitReadException) {
            return this.view.retryConnection();
        } else if (throwable instanceof DataLimitWriteException) {
            return Observable.error(new DataLimitException("Action not allowed on mobile data"));
        } else {
            return Observable.error(throwable);
        }
    }
}
