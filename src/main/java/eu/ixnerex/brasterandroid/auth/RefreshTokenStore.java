package eu.ixnerex.brasterandroid.auth;

import io.reactivex.Observable;

/**
 * Interface for providing access to Data store of refreshToken entity.
 */
public interface RefreshTokenStore {

    /**
     * Emits what is persisted at the time of subscription.
     */
    Observable<RefreshToken> observe();

    void save(RefreshToken refreshToken);

    void clear();
}
