/*
 * Byte and hex helpers for little-endian wire values. They parse hex text into bytes, print bytes
 * as hex, split ints into little-endian byte arrays, write them into buffers and read bytes back
 * as ints. Most printers go through byteToHex and its digit table. toHexStringSized picks a byte
 * width, builds the little-endian bytes and lets the reversing toHexString print them most
 * significant first.
 */
package eu.ixnerex.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import okio.ByteString;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

public final class HexKt {
    private static final Character[] HEX_DIGITS = new Character[]{Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'), Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'), Character.valueOf('8'), Character.valueOf('9'), Character.valueOf('A'), Character.valueOf('B'), Character.valueOf('C'), Character.valueOf('D'), Character.valueOf('E'), Character.valueOf('F')};

    public final static byte[] hexToBytes(String $this$hexToBytes) {
        // Trims whitespace and removes every lower-case "0x" before decoding; okio rejects any
        // remaining non-hex character with an exception.
        String hex = StringsKt.replace(StringsKt.trim((CharSequence) $this$hexToBytes).toString(), "0x", "", false);
        // an odd number of digits gets a leading zero
        if(hex.length() % 2 != 0) {
            // e.g. "0xABC" becomes "ABC", then "0ABC", which decodes to the bytes 0x0A and 0xBC.
            hex = "0" + hex;
        }

        return ByteString.decodeHex(hex).toByteArray();
    }

    public final static String toHexString(byte[] $this$toHexString) {
        StringBuilder builder = new StringBuilder();
        // bytes are written out in reverse order
        byte[] reversed = ArraysKt.reversedArray($this$toHexString);
        int reversedLength = reversed.length;
        for(int index = 0; index < reversedLength; ++index) {
            byte item = reversed[index];
            builder.append(toHexString(item));

        }

        String result = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
        return result;
    }


    public final static String toHexString(byte $this$toHexString) {
        return byteToHex($this$toHexString);
    }

    public final static String byteToHex(int num) {
        Character low = HEX_DIGITS[num & 15];
        // Masking after the shift keeps sign-extended negative bytes in range, so -1 gives "FF";
        // only the low eight bits of num matter.
        Character high = HEX_DIGITS[num >> 4 & 15];
        return "" + high.charValue() + low.charValue();
    }

    public final static String toHexStringSized(int $this$toHexStringSized, int dataLength) {
        String result;
        // e.g. 0x1234 with length 2 gives the bytes 0x34, 0x12, printed as "1234"; length 4 gives
        // "00001234"; any other length prints only the low byte.
        switch(dataLength) {
            case 2:
                result = toHexString(intToShortBytes($this$toHexStringSized));
                break;
            case 4:
                result = toHexString(longToIntBytes((long)$this$toHexStringSized));
                break;
            default:
                result = toHexString(lowByte($this$toHexStringSized));
        }

        return result;
    }

    public final static String toNonFormattedHexString(byte[] $this$toNonFormattedHexString) {
        // Joins per-byte hex in the array's own order, with no separator and no length limit, so
        // 0x34, 0x12 gives "3412", unlike the reversing toHexString.
        return ArraysKt.joinToString($this$toNonFormattedHexString, (CharSequence)"", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", ToHexStringFunction.INSTANCE);
    }

    public final static String toColonHex(int $this$toColonHex) {
        // Uses bits 8 to 15 and bits 0 to 7 in lower-case hex, each padded to two digits: 0x1A0B
        // gives "1a:0b".
        String high = Integer.toString($this$toColonHex >> 8 & 255, CharsKt.checkRadix(16));
        Intrinsics.checkExpressionValueIsNotNull(high, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
        high = StringsKt.padStart(high, 2, '0');
        String low = Integer.toString($this$toColonHex & 255, CharsKt.checkRadix(16));
        Intrinsics.checkExpressionValueIsNotNull(low, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
        return high + ":" + StringsKt.padStart(low, 2, '0');
    }

    public final static String toHexList(byte[] $this$toHexMapString) {
        Collection<String> destination = new ArrayList<>($this$toHexMapString.length);
        for (byte item : $this$toHexMapString) {
            destination.add(toHexString(item));
        }

        // Gives ArrayList's text form in the array's order, e.g. "[34, 12]".
        return destination.toString();
    }

    public final static byte[] intToShortBytes(int $this$intToShortBytes) {
        // Low byte first: 0x1234 gives 0x34, 0x12, and bits above 15 are dropped.
        return new byte[]{lowByte($this$intToShortBytes), highByte($this$intToShortBytes)};
    }

    public final static byte[] longToIntBytes(long $this$longToIntBytes) {
        return new byte[]{lowByteOfLong($this$longToIntBytes), byteAt8($this$longToIntBytes), byteAt16($this$longToIntBytes), byteAt24($this$longToIntBytes)};
    }

    public final static void setUIntAt(byte[] $this$setUIntAt, int value, int index) {
        // Writes value little-endian into index through index + 3; the array must hold at least
        // index + 4 bytes or an ArrayIndexOutOfBoundsException is thrown.
        $this$setUIntAt[index + 0] = (byte)(value & 255);
        $this$setUIntAt[index + 1] = (byte)((value & '\uff00') >> 8);
        $this$setUIntAt[index + 2] = (byte)((value & 16711680) >> 16);
        $this$setUIntAt[index + 3] = (byte)((int)((long)value & 4278190080L) >> 24);
    }

    public final static void setShortAt(byte[] $this$setShortAt, int value, int index) {
        $this$setShortAt[index + 0] = (byte)(value & 255);
        $this$setShortAt[index + 1] = (byte)((value & '\uff00') >> 8);
    }

    public final static byte bitwiseAnd(byte $this$bitwiseAnd, byte b) {
        return (byte)(($this$bitwiseAnd & b) & 255);
    }

    public final static int bitwiseAndInt(byte extToShort, int i) {
        // The result is always 0 to 255, since the final mask drops the byte's sign-extension
        // bits.
        return extToShort & i & 255;
    }

    public final static int toSignedShort(byte[] $this$toSignedInt) {
        ByteBuffer buffer = ByteBuffer.wrap($this$toSignedInt);
        Intrinsics.checkExpressionValueIsNotNull(buffer, "ByteBuffer.wrap(this)");
        // ByteBuffer reads big-endian by default, so the first two bytes form a sign-extended
        // value: 0xFF, 0xFE gives -2, and fewer than two bytes throws BufferUnderflowException.
        return buffer.getShort();
    }

    public final static int toUnsignedInt(byte[] $this$toUnsignedInt) {
        int reverse = 0;
        int total = 0;
        int index = $this$toUnsignedInt.length - 1;
        // Reads big-endian: the last byte gets shift 0, the one before gets shift 8, and so on, so
        // 0x12, 0x34 gives 0x1234; an empty array skips the loop and returns 0.
        if(index >= 0) {
            do {
                reverse = $this$toUnsignedInt.length - index - 1;
                int shift = reverse * 8;
                total |= ($this$toUnsignedInt[index] & 255) << shift;
            } while(index-- != 0);
        }

        return total;
    }

    public final static int toLittleEndianInt(byte[] $this$toInt) {
        // Reversing before the big-endian getInt reads the bytes little-endian, so 0x78, 0x56,
        // 0x34, 0x12 gives 0x12345678; fewer than four bytes throws BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(ArraysKt.reversedArray($this$toInt));
        Intrinsics.checkExpressionValueIsNotNull(buffer, "ByteBuffer.wrap(this.reversedArray())");
        return buffer.getInt();
    }

    public final static byte lowByte(int $this$lowByte) {
        return (byte)($this$lowByte & 255);
    }

    public final static byte highByte(int $this$highByte) {
        return (byte)($this$highByte >> 8);
    }

    public final static byte byteAt24(long $this$byteAt24) {
        return (byte)((int)($this$byteAt24 >> 24));
    }

    public final static byte byteAt16(long $this$byteAt16) {
        return (byte)((int)($this$byteAt16 >> 16));
    }

    public final static byte byteAt8(long $this$byteAt8) {
        return (byte)((int)($this$byteAt8 >> 8));
    }

    public final static byte lowByteOfLong(long $this$lowByteOfLong) {
        return (byte)((int)($this$lowByteOfLong & 255L));
    }

}
