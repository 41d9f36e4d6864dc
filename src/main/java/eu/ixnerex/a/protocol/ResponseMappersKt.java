/*
 * Decodes the payloads of received RawFrame objects into typed records. The two list decoders read
 * the payload as a run of entries. Each entry is a little-endian 16-bit address followed by a
 * value whose byte count comes from the register or state that the address resolves to. The image
 * decoder passes the payload to ImageFrameData. An unknown address stops the whole decode with a
 * FrameException subtype that carries the address in hex and a dump of the payload.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.device.error.FrameException;
import eu.ixnerex.core.ByteUtils;
import eu.ixnerex.core.HexKt;

import kotlin.text.CharsKt;

import java.util.ArrayList;

public final class ResponseMappersKt {

  public static final ArrayList<ConfigurationData> toConfigurationData(RawFrame frame) throws Exception {
    ArrayList<ConfigurationData> result = new ArrayList<>();
    byte[] payload = frame.getPayload();
    int pos = 0;

    while(pos < payload.length) {
      // Each entry starts with a little-endian 16-bit address.
      int address = ByteUtils.toUnsignedInt(payload[pos++]);
      address += ByteUtils.toUnsignedInt(payload[pos++]) * 256;
      // The register found here also fixes how many value bytes follow, so the offset of every
      // later entry depends on it.
      SensorRegister register = SensorRegister.Companion.fromAddress(address);
      if (register != null) {
        int value;
        // Values are little-endian as well: size 2 with bytes 0x34 0x12 gives 52 + 18*256 = 4660,
        // which is 0x1234. A payload that ends in the middle of an entry throws
        // ArrayIndexOutOfBoundsException from the array read.
        switch(register.getSize()) {
          case 1:
            value = ByteUtils.toUnsignedInt(payload[pos++]);
            break;
          case 2:
            value = ByteUtils.toUnsignedInt(payload[pos++]);
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 256;
            break;
          case 4:
            value = ByteUtils.toUnsignedInt(payload[pos++]);
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 256;
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 65536;
            // A top byte of 0x80 or more overflows int, so a 4-byte value comes out negative.
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 16777216;
            break;
          default:
            // Any size other than 1, 2 or 4 stops decoding with a plain Exception that names the
            // register.
            throw (new Exception("Configuration " + register + " with unsupported size"));
        }

        result.add(new ConfigurationData(register, value));
      } else {
        // The address is printed in hex without leading zeros, so address 31 appears as 0x1f.
        CharsKt.checkRadix(16);
        String hexAddress = Integer.toString(address, 16);
        throw (new FrameException.UnknownConfigurationStateException("Unknown configuration state with address 0x" + hexAddress + " data=" + HexKt.toHexList(payload)));
      }
    }

    // Entries keep their payload order, and an empty payload yields an empty list.
    return result;
  }

  /**
   * Uses the same entry layout and error rules as toConfigurationData, but addresses resolve
   * through SystemState and each entry becomes a StateData.
   */
  public static final ArrayList<StateData> toSystemStateData(RawFrame frame) throws Exception {
    ArrayList<StateData> result = new ArrayList<>();
    byte[] payload = frame.getPayload();
    int pos = 0;

    while(pos < payload.length) {
      // Each entry starts with a little-endian 16-bit address.
      int address = ByteUtils.toUnsignedInt(payload[pos++]);
      address += ByteUtils.toUnsignedInt(payload[pos++]) * 256;
      SystemState state = SystemState.Companion.fromAddress(address);
      if (state != null) {
        int value;
        switch(state.getSize()) {
          case 1:
            value = ByteUtils.toUnsignedInt(payload[pos++]);
            break;
          case 2:
            value = ByteUtils.toUnsignedInt(payload[pos++]);
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 256;
            break;
          case 4:
            value = ByteUtils.toUnsignedInt(payload[pos++]);
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 256;
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 65536;
            value += ByteUtils.toUnsignedInt(payload[pos++]) * 16777216;
            break;
          default:
            throw (new Exception("System state " + state + " with unsupported size"));
        }

        result.add(new StateData(state, value));
      } else {
        CharsKt.checkRadix(16);
        String hexAddress = Integer.toString(address, 16);
        // The distinct exception type lets callers tell that the system-state decoder, not the
        // configuration decoder, rejected the frame.
        throw (new FrameException.UnknownSystemStateException("Unknown system state with address 0x" + hexAddress + " data=" + HexKt.toHexList(payload)));
      }
    }

    return result;
  }

  /**
   * Does no parsing: the whole payload goes to the ImageFrameData constructor.
   */
  public static final ImageFrameData toImageFrameData(RawFrame frame) {
    return new ImageFrameData(frame.getPayload());
  }
}
