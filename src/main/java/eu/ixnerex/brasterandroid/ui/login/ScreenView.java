package eu.ixnerex.brasterandroid.ui.login;

import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;
import eu.ixnerex.core.ErrorCode;

import io.reactivex.Observable;

import java.util.List;

/**
 * Login screen view. Members that return Observable<Boolean> hand a user decision back to the presenter as
 * a stream.
 */
public interface ScreenView extends MobileDataView {
    /**
     * Asks the user to confirm a choice from the given list for this error code, and emits the
     * answer.
     */
    Observable<Boolean> confirmSelection(List<Integer> list, ErrorCode errorCode);

    void disableActions();

    void enableActions();

    void hideNotice();

    void hideProgress();

    void hideRetry();

    void hideSuccess();

    /**
     * Turns an error into a user prompt whose Boolean result goes back to the caller.
     */
    Observable<Boolean> mapError(Throwable error);

    void navigateBack();

    Observable<Boolean> observeLoading();

    Observable<Boolean> observeRefresh();

    void showContent();

    void showDialog();

    void showEmptyState();

    void showItem(ErrorCode errorCode);

    void showNotice();

    void showProgress();

    void showRetry();

    void showSuccess();
}
