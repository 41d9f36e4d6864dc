/*
 * Incoming message that pairs a sensor register with its decoded integer value; it prints as the
 * register followed by the value in hex, sized to the register.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.core.HexKt;

public final class ConfigurationData implements InputMessage {

  private final SensorRegister configuration;

  private final int value;

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Data ");
    builder.append(this.configuration);
    builder.append(" - ");
    builder.append("0x");
    // Passes the register's size so the width of the hex text follows the register. A null
    // configuration makes toString throw here.
    builder.append(((CharSequence)HexKt.toHexStringSized(this.value, this.configuration.getSize())));
    return builder.toString();
  }

  public ConfigurationData(SensorRegister configuration, int value) {
    this.configuration = configuration;
    this.value = value;
  }

  public final SensorRegister getConfiguration() {
    return this.configuration;
  }

  public final int getValue() {
    return this.value;
  }
}
