/*
 * Mutable counter of which update in a sequence is running, shown as updateNo out of total. The
 * total is fixed by the first advance and cleared only by reset.
 */
package eu.ixnerex.firmware;

import timber.log.Timber;

import eu.ixnerex.a.device.DeviceRecord;

import java.io.Serializable;

public final class FirmwareUpdateInfo implements Serializable, DeviceRecord {
    private int updateNo;

    private int total;

    public final int getTotal() {
        return this.total;
    }

    public final int getUpdateNo() {
        return this.updateNo;
    }

    public final void reset() {
        if (this.total != 0) {
            Timber.d("Firmware update info reset called");
            this.updateNo = 0;
            this.total = 0;
        }

    }

    /**
     * Example: on a fresh object, advance(3) three times gives 1, 2, 3, and further calls stay at
     * 3. Later total arguments are ignored until reset.
     */
    public final void advance(int total) {
        if (this.total == 0) {
            this.total = total;
        }

        if (this.updateNo == 0) {
            this.updateNo = 1;
        } else if (this.updateNo < this.total) {
            ++this.updateNo;
        }

    }

    @Override
    public String toString() {
        return "[FirmwareUpdateInfo[\n   updateNo: " + this.updateNo + "\n   total: " + this.total +
                "\n]";
    }
}
