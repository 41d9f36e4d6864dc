package eu.ixnerex.brasterandroid.domain.forceupdate;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/*
Interface to implement in order to check for app being supported
 */
public interface ForceUpdateChecker {
    /**
     * Emits whether the running app version is still accepted.
     */
    @NotNull
    Observable<Boolean> isSupported();
}
