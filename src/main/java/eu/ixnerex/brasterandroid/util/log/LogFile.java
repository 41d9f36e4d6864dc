/*
 * Names the two fixed log files that the saver rotates between; each constant carries the file
 * name it writes to.
 */
package eu.ixnerex.brasterandroid.util.log;

public enum LogFile {

    /**
     * First log file.
     */
    LOG1("APPLOGS1.log"),

    /**
     * Second log file.
     */
    LOG2("APPLOGS2.log");

    private final String fileName;

    LogFile(final String fileName) {
        this.fileName = fileName;
    }

    public final String getFileName() {
        return fileName;
    }
}
