/*
 * Exercises LogSaver two ways. The first goes through the full path: Timber lines go through a
 * LogTree onto a LogBus, and a LogWriterThread hands them to the saver. The second writes entries
 * straight into the saver until file rotation drops the oldest line. Both tests read the result
 * back through describeLogs.
 */
package eu.ixnerex.brasterandroid.util.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import eu.ixnerex.brasterandroid.service.ApplicationMetadata;
import eu.ixnerex.log.LogBus;
import eu.ixnerex.log.LogEntry;
import eu.ixnerex.log.LogTree;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LogSaverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void uprootTrees() {
        // Planted trees are global in Timber, so uprooting after each test keeps a tree tied to
        // this test's bus from receiving later log calls.
        Timber.uprootAll();
    }

    @Test
    public void loggedLinesReachTheLogFilesThroughTheBusAndTheWriterThread() throws Exception {
        LogBus bus = new LogBus();
        LogSaver saver = new LogSaver(context, new ApplicationMetadata(context));
        LogWriterThread writer = new LogWriterThread(bus, saver);
        writer.start();
        // Log.DEBUG is the lowest level this tree passes on, so the verbose line logged below is
        // expected to be missing.
        Timber.plant(new LogTree(bus, Log.DEBUG, "yyyy-MM-dd HH:mm:ss.SSS"));

        Timber.i("Examination started for unit 7");
        Timber.v("below the saved level");
        // The writer runs on its own thread, so the test polls describeLogs every 20 ms for up to
        // 5 s instead of reading once.
        long deadline = System.currentTimeMillis() + 5000;
        while (!saver.describeLogs().contains("Examination started for unit 7") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        writer.interrupt();
        writer.join(5000);

        String logs = saver.describeLogs();
        assertTrue(logs.contains("Examination started for unit 7"));
        assertFalse(logs.contains("below the saved level"));
        // The describeLogs output also carries an "Application <package>" line, not only the
        // logged entries.
        assertTrue(logs.contains("Application " + context.getPackageName()));
    }

    @Test
    public void whenTheCurrentFileIsFullTheOlderOneIsEmptiedAndTakesTheNextLines() {
        LogSaver saver = new LogSaver(context, new ApplicationMetadata(context));
        saver.openLogFiles();
        // The filler is 1000 'x' characters. Integer division in the loop bound may round down, so
        // the two extra writes still push the total past both files.
        String filler = new String(new char[1000]).replace('\0', 'x');
        // Two files' worth of lines: the first file fills, the second takes over and fills too.
        for (int i = 0; i < 2 * LogFileSink.MAX_BYTES / 1000 + 2; i++) {
            saver.writeLog(new LogEntry(Log.INFO, "T", (i == 0 ? "first line " : "") + filler, null, null));
        }
        saver.writeLog(new LogEntry(Log.INFO, "T", "newest line", null, null));
        saver.closeLogFiles();

        String logs = saver.describeLogs();
        assertTrue(logs.contains("newest line"));
        assertFalse(logs.contains("first line"));
    }
}
