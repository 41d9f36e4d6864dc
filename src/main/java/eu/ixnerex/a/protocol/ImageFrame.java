/*
 * Record of one received image with final fields: the raw data bytes, its metadata, an id byte, an
 * accelerometer reading, a sequence number, a timestamp, an exposure and a completeness flag. It
 * only stores and exposes these values. toString summarises the id, the dimensions, the colour
 * space and the capture mode taken from the metadata.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.a.device.DeviceRecord;

public final class ImageFrame implements DeviceRecord {

  private final byte[] data;

  private final ImageMetadata imageMetadata;
  private final byte id;

  private final AccelerometerPosition accelerometerPosition;
  private final int sequenceNumber;
  private final long timestamp;
  private final long exposure;
  private final boolean complete;

  public ImageFrame(byte[] data, ImageMetadata imageMetadata, byte id, AccelerometerPosition accelerometer, int sequenceNumber, long timestamp, long exposure, boolean complete) {
    // The array is stored and later returned by getData without copying, so writes through either
    // reference change the frame's bytes.
    this.data = data;
    this.imageMetadata = imageMetadata;
    this.id = id;
    this.accelerometerPosition = accelerometer;
    this.sequenceNumber = sequenceNumber;
    this.timestamp = timestamp;
    this.exposure = exposure;
    this.complete = complete;
  }

  public final AccelerometerPosition getAccelerometerPosition() {
    return this.accelerometerPosition;
  }

  public final byte[] getData() {
    return this.data;
  }

  public final byte getId() {
    return this.id;
  }

  public final ImageMetadata getImageMetadata() {
    return this.imageMetadata;
  }

  public final int getSequenceNumber() {
    return this.sequenceNumber;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final long getExposure() {
    return this.exposure;
  }

  public final boolean isComplete() {
    return this.complete;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("[Image] ");
    // id is a signed byte, so codes above 127 print as negative numbers; for example, 0xC8 prints
    // as ID=-56.
    builder.append("ID=" + this.id);
    builder.append(", ");
    // Width, height, colour space and capture mode all come from imageMetadata, so a null metadata
    // makes toString throw.
    builder.append(this.imageMetadata.getWidth() + "x" + this.imageMetadata.getHeight());
    builder.append(", ");
    builder.append(this.imageMetadata.getColorSpace());
    builder.append(", ");
    builder.append(this.imageMetadata.getCaptureMode());
    return builder.toString();
  }
}
