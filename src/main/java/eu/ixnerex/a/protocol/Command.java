/*
 * Outgoing command message that encodes as the command id and the sub-command, each converted by
 * HexKt.intToShortBytes, then a one-byte reply flag, then the raw payload. encodedSize works out
 * the length of that encoding once, at construction. The companion exposes a fixed header size and
 * a class-wide protocol version that the static initializer sets to 9.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.core.HexKt;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Command implements OutputMessage {

  private static int protocolVersion;
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  private final byte[] payload;
  private final int commandId;
  private final int subCommand;
  private final boolean expectsReply;
  private final int encodedSize;

  public Command(int commandId, int subCommand, boolean expectsReply, byte[] data) {
    this.commandId = commandId;
    this.subCommand = subCommand;
    this.expectsReply = expectsReply;
    // The payload array is kept by reference, not copied, and a null data argument fails on the
    // length read below.
    this.payload = data;
    // Counts the same pieces that encode writes, with +1 for the reply-flag byte. If each
    // conversion yields two bytes and the payload has 10, the size is 10+2+2+1 = 15.
    this.encodedSize = this.payload.length + HexKt.intToShortBytes(this.commandId).length + HexKt.intToShortBytes(this.subCommand).length + 1;
  }

  public static final int getProtocolVersion() {
    return protocolVersion;
  }

  public final int getEncodedSize() {
    return this.encodedSize;
  }

  public final byte[] encode() throws IOException {
    byte[] idAsBytes = HexKt.intToShortBytes(this.commandId);
    byte[] subCommandAsBytes = HexKt.intToShortBytes(this.subCommand);
    byte[] expectsReplyAsByte = new byte[]{(byte)HexKt.lowByte(this.expectsReply ? 1 : 0)};
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // failure records any exception, so closeFinally can close the stream and still let the
    // original error propagate.
    Throwable failure = null;

    byte[] encoded;
    try {
      // The write order defines the wire layout: id, sub-command, reply flag, payload.
      outputStream.write(idAsBytes);
      outputStream.write(subCommandAsBytes);
      outputStream.write(expectsReplyAsByte);
      outputStream.write(this.payload);
      encoded = outputStream.toByteArray();
    } catch (Throwable e) {
      failure = e;
      throw e;
    } finally {
      CloseableKt.closeFinally(outputStream, failure);
    }

    return encoded;
  }

  static {
    // protocolVersion is static and non-final, but this initializer is the only place that assigns
    // it.
    protocolVersion = 9;
  }

  public static final class Companion {

    public final int getProtocolVersion() {
      return Command.getProtocolVersion();
    }

    /**
     * What a command adds around its payload: the frame header (type, length, flags) and the
     * command's id, sub-command and reply flag.
     */
    public final int getHeaderSize() {
      return 4 + 2 + 2 + 1;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }


  }
}
