package eu.ixnerex.device;

import h.b.l_2;

/**
 * Asynchronous token request taking an int type and an existing token string.
 */
public interface TokenProvider {
    l_2<String> requestToken(int type, String token);
}
