/*
 * Assigns dependencies to a BaseMobileDataPresenter's public fields through static methods, one
 * per field. Both must run before the presenter builds any pipeline, since each pipeline reads
 * connectionManager and the listeners use mobileDataLimitRepository.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;

public final class BaseMobileDataPresenterMembersInjector<T extends MobileDataView> {
    public static <T extends MobileDataView> void injectMobileDataLimitRepository(BaseMobileDataPresenter<T> instance, MobileDataLimitService mobileDataLimitRepository) {
        instance.mobileDataLimitRepository = mobileDataLimitRepository;
    }

    public static <T extends MobileDataView> void injectConnectionManager(BaseMobileDataPresenter<T> instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }
}
