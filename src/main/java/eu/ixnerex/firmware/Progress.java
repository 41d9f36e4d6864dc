/*
 * Holds an update progress fraction clamped to 0..1 at construction; NaN passes both checks and is
 * kept unchanged.
 */
package eu.ixnerex.firmware;

import eu.ixnerex.a.device.DeviceRecord;

public final class Progress implements DeviceRecord
{
	private float fraction;

	public final float getFraction() {
		return this.fraction;
	}

	public Progress(float fraction) {
		if ((double) fraction < 0.0D) {
			fraction = 0.0F;
		} else if ((double) fraction > 1.0D) {
			fraction = 1.0F;
		}

		this.fraction = fraction;
	}
}
