/*
 * Immutable value holding three integer accelerometer axis readings, with equality and hashing
 * based on all three values and a readable toString.
 */
package eu.ixnerex.a.protocol;

public final class AccelerometerPosition {

  private final int positionX;
  private final int positionY;
  private final int positionZ;

  public AccelerometerPosition(int positionX, int positionY, int positionZ) {
    this.positionX = positionX;
    this.positionY = positionY;
    this.positionZ = positionZ;
  }

  public final int getPositionX() {
    return this.positionX;
  }

  public final int getPositionY() {
    return this.positionY;
  }

  public final int getPositionZ() {
    return this.positionZ;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check returns true at once; otherwise other must be an AccelerometerPosition
    // with the same X, Y and Z, and null or any other type gives false.
    if (this != other) {
      if (other instanceof AccelerometerPosition) {
        AccelerometerPosition position = (AccelerometerPosition) other;
        if (this.positionX == position.positionX && this.positionY == position.positionY && this.positionZ == position.positionZ) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Combines the axes with multiplier 31. For (1, 2, 3) this gives (1*31+2)*31+3 = 1026. Large
    // readings wrap on int overflow, and the result still agrees with equals.
    return (this.positionX * 31 + this.positionY) * 31 + this.positionZ;
  }

  @Override
  public String toString() {
    return "AccelerometerPosition(positionX=" + this.positionX + ", positionY=" + this.positionY + ", positionZ=" + this.positionZ + ")";
  }
}
