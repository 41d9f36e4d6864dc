/*
 * Per-device lookup and storage of the last token index, where an empty Maybe means no stored
 * entry.
 */
package eu.ixnerex.brasterandroid.lasttoken;

import io.reactivex.Maybe;

public interface LastTokenGateway {

    Maybe<Integer> getLastTokenIndex(String deviceSsid);

    void storeLastToken(int lastTokenIndex, String deviceSsid);
}
