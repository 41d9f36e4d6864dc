/*
 * Battery charge levels, each with a raw integer code from 0 to 2; the companion maps a received
 * byte back to a level.
 */
package eu.ixnerex.a.protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BatteryState {
  CRITICAL(0),
  LOW(1),
  HIGH(2);

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  private final int value;

  private BatteryState(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static final class Companion {
    /**
     * Get corresponding [BatteryState]
     *
     * @param value raw battery state byte
     * @return corresponding [BatteryState] or [BatteryState.HIGH] as default.
     */
    public final BatteryState fromValue(final byte value) {
      // Walks values() in declaration order and compares each code, narrowed to a byte, with the
      // input. For input 1 the loop stops at LOW; for input 5 it finishes with match still null.
      BatteryState match = null;
      BatteryState[] states = BatteryState.values();
      int count = states.length;

      for(int index = 0; index < count; ++index) {
        BatteryState state = states[index];
        if ((byte)state.getValue() == value) {
          match = state;
          break;
        }
      }

      return match != null ? match : BatteryState.HIGH;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
