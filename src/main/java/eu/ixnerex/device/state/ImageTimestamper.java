package eu.ixnerex.device.state;

import eu.ixnerex.camera.spec.DataMessage;
import io.reactivex.functions.Function;

/**
 * Counts each received image and maps it to its arrival time.
 */
final class ImageTimestamper implements Function<DataMessage, Long> {

  @Override
  public final Long apply(DataMessage it) {
    // Side effect on the array shared with the caller, which reads it for logging.
    counter[0]++;
    // Wall-clock arrival time, compared with a start time also taken from currentTimeMillis.
    return System.currentTimeMillis();
  }

  ImageTimestamper(int[] counter) {
    this.counter = counter;
  }

  final int[] counter;
}
