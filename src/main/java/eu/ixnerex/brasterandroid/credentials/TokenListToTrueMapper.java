/*
 * Maps the token list to true after it has been invalidated and saved, whatever its size, so an
 * empty token list also counts as success.
 */
package eu.ixnerex.brasterandroid.credentials;

import eu.ixnerex.brasterandroid.model.DeviceTokens;

import io.reactivex.functions.Function;

import java.util.ArrayList;

final class TokenListToTrueMapper implements Function<ArrayList<DeviceTokens>, Boolean> {
    public static final TokenListToTrueMapper instance = new TokenListToTrueMapper();

    TokenListToTrueMapper() {
    }

    @Override
    public final Boolean apply(ArrayList<DeviceTokens> arrayList) {
        return true;
    }
}
