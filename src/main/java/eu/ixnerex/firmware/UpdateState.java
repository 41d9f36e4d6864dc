/*
 * Maps the device's one-byte update state codes to named states, with lookup through
 * Companion.fromCode.
 */
package eu.ixnerex.firmware;

import eu.ixnerex.a.device.DeviceRecord;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This enum represents the firmware update state machine's states.
 * Unknown codes map to {@link #ERROR}.
 */
public enum UpdateState implements DeviceRecord
{
	INACTIVE(0x00),
	INITIALIZE(0x01),
	INITIALIZED(0x02),
	UPLOAD(0x03),
	UPLOADED(0x04),
	VALIDATION(0x05),
	UPDATE(0x06),
	ERROR(0xFF);

	private final int code;
	public static final Companion Companion = new Companion();

	public final int getCode() {
		return this.code;
	}

	UpdateState(int code) {
		this.code = code;
	}

	public static final class Companion {
		public final UpdateState fromCode(byte code) {
			UpdateState found = null;
			UpdateState[] states = values();
			int length = states.length;
			int i = 0;
			while (true) {
				if (i >= length) {
					break;
				}
				UpdateState value = states[i];
				// Compares only the low byte of each code, so ERROR's 0xFF matches the signed byte
				// -1. The first match in declaration order wins.
				if ((byte) value.getCode() == code) {
					found = value;
					break;
				}
				++i;
			}
			// Anything unmatched falls back to ERROR, the same result as the explicit 0xFF code.
			if (found == null) {
				return ERROR;
			}
			return found;
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
