/*
 * Turns a compressed permission bitmap into a map from each authority name to the unit numbers
 * where that authority is set. The Base64 text is decoded, gunzipped and read as a BitSet. Every
 * authority is then checked against every unit from 1 to unitsCount.
 */
package eu.ixnerex.brasterandroid.agreement;

import android.util.Base64;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class AuthorityBitSetDecoder {

    /**
     * Bit (unit - 1) * authorities.size() + index marks a pair; with authorities [A, B, C], B in
     * unit 2 is bit 1 * 3 + 1 = 4. An empty authority list gives an empty map, and unitsCount
     * below 1 maps every authority to an empty list.
     */
    public final Map<String, List<Integer>> decodeAuthorities(List<String> authorities, int unitsCount, String unitAuthorities) {
        Map rolesMap = new LinkedHashMap();
        BitSet bitSet = BitSet.valueOf(this.gunzip(this.base64Decode(unitAuthorities)));
        int roleCount = authorities.size() - 1;

        if(roleCount >= 0) {
            int idx = 0;

            while(true) {
                int localRole = idx++;
                List apps = (List)(new ArrayList());
                int unit = 1;
                int lastUnit = unitsCount;
                if(1 <= lastUnit) {
                    while(true) {
                        // Units are numbered from 1, each one holds one bit per authority
                        if(bitSet.get((unit - 1) * authorities.size() + localRole)) {
                            apps.add((int)unit);
                        }

                        if(unit == lastUnit) {
                            break;
                        }

                        ++unit;
                    }
                }

                // The LinkedHashMap keeps the input order of authorities; a repeated name keeps
                // its first position but ends up with the list from its last occurrence.
                rolesMap.put(authorities.get(localRole), (Object)apps);
                if(localRole == roleCount) {
                    break;
                }
            }
        }

        return (Map)rolesMap;
    }

    private byte[] gunzip(byte[] zippedData) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            // Any IOException, such as input that is not gzip data, reaches the caller as an
            // unchecked RuntimeException.
            ByteStreamsKt.copyTo(new GZIPInputStream(new ByteArrayInputStream(zippedData)), output, ConstantsKt.DEFAULT_BUFFER_SIZE);
            return output.toByteArray();

        } catch (IOException e) {
            throw new RuntimeException((Throwable)e);
        }
    }

    public byte[] base64Decode(String unitAuthorities) {
        return Base64.decode(unitAuthorities, 0);
    }
}
