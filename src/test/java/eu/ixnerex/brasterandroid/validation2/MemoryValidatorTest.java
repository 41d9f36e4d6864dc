/*
 * Registers fake StatFs numbers for the files directory. It then checks that MemoryValidator,
 * reading through StorageInfo, refuses exactly the required amount and accepts one block more.
 */
package eu.ixnerex.brasterandroid.validation2;

import android.content.Context;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.service.StorageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The examination start refuses a phone whose free space is not above the required megabytes. */
@RunWith(RobolectricTestRunner.class)
public class MemoryValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void freeBytes(long bytes) {
        // Total blocks are fixed at 1,000,000. Free and available blocks both come from bytes
        // divided by BLOCK_SIZE, rounding down.
        ShadowStatFs.registerStats(context.getFilesDir(), 1_000_000,
                (int) (bytes / ShadowStatFs.BLOCK_SIZE), (int) (bytes / ShadowStatFs.BLOCK_SIZE));
    }

    @Test
    public void freeSpaceUpToTheMinimumIsRefused() {
        // Megabytes become bytes through 1024 * 1024; the long literals keep the product from
        // overflowing int.
        long minimum = Settings.validation.required_free_space_mb * 1024L * 1024L;
        MemoryValidator validator = new MemoryValidator(new StorageInfo(context));

        freeBytes(minimum);
        validator.validate().test().assertError(NotEnoughMemoryException.class);

        freeBytes(minimum + ShadowStatFs.BLOCK_SIZE);
        validator.validate().test().assertResult(true);
    }
}
