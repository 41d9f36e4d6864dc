/*
 * Entity contract for stored device tokens, plus a single shared mapper that turns a DeviceTokens
 * model into a DeviceTokenDto ready for upsert.
 */
package eu.ixnerex.brasterandroid.devicetoken.store;

import eu.ixnerex.brasterandroid.model.DeviceTokens;
import eu.ixnerex.brasterandroid.model.Token;

import io.requery.Persistable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract interface DeviceTokenHolder extends Persistable {
    public static final DeviceTokenMapper mapper = DeviceTokenMapper.DeviceTokenMapper;

    public abstract DeviceTokensData getTokens();

    public static final class DeviceTokenMapper {
        static final DeviceTokenMapper DeviceTokenMapper = new DeviceTokenMapper();

        private DeviceTokenMapper() {}

        public final DeviceTokenDto map(DeviceTokens deviceTokens) {
            DeviceTokenDto dto = new DeviceTokenDto();
            // A device id of 7 becomes the SSID "BRA-7", and DEVICE_SSID lookups must match that
            // value exactly.
            dto.setDeviceSsid("BRA-" + deviceTokens.getDeviceId());
            Map tokensMap = new LinkedHashMap();
            List<Token> tokens = deviceTokens.getTokens();
            for (Token token : tokens) {
                // The LinkedHashMap keeps the tokens in list order; if two tokens share a number,
                // the later one wins.
                tokensMap.put(token.getNumber(), token.getToken());
            }

            dto.setTokens(new DeviceTokensData(tokensMap));
            return dto;
        }
    }
}
