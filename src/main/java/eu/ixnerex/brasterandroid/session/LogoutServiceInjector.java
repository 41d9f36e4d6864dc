/*
 * Sets the LogoutController on a LogoutService by plain field assignment, replacing any earlier
 * value.
 */
package eu.ixnerex.brasterandroid.session;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.logout2.LogoutController;

public final class LogoutServiceInjector {
    public static void injectLogoutProcess(LogoutService instance, LogoutController logoutProcess) {
        instance.logoutProcess = logoutProcess;
    }
}
