/*
 * Owns the manual directory "manual" under the given files directory, which getManualDir creates
 * on demand for every accessor. ManualDownloader empties it with clearAll before moving a new
 * manual in, and findManualFile reads it back. classifyError turns failures from either side into
 * ErrorCode values.
 */
package eu.ixnerex.brasterandroid.manual.download;

import java.io.File;
import java.io.IOException;

import eu.ixnerex.brasterandroid.model.NoSuchFileException;
import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import io.reactivex.Observable;

/**
 * Where the downloaded manual is kept, and where it is downloaded from.
 */
public final class ManualStorage {
    private final File manualDir;
    private final String manualUrl;

    public ManualStorage(File filesDir, String manualUrl) {
        this.manualDir = new File(filesDir, "manual");
        this.manualUrl = manualUrl;
    }

    public String getManualUrl() {
        return manualUrl;
    }

    public File getManualDir() {
        manualDir.mkdirs();
        return manualDir;
    }

    public boolean hasFiles() {
        File[] files = getManualDir().listFiles();
        return files != null && files.length > 0;
    }

    /** Emits the stored manual, or fails with NoSuchFileException when none is stored. */
    public Observable<File> findManualFile() {
        // The Observable is deferred, so the directory is checked when it is subscribed, not when
        // it is built. It takes the first listed entry, which relies on the directory holding one
        // file.
        return Observable.defer(() -> hasFiles()
                ? Observable.just(getManualDir().listFiles()[0])
                : Observable.<File>error(new NoSuchFileException("No manual stored")));
    }

    public void clearAll() {
        File[] files = getManualDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public ErrorCode classifyError(Throwable throwable) {
        if (throwable instanceof ErrorCodeException) {
            return ((ErrorCodeException) throwable).getErrorCode();
        }
        // A download stream or rename failure (IOException) maps to NO_INTERNET.
        // ManualDownloader's HttpException is neither kind, so it maps to UNKNOWN_ERROR.
        return throwable instanceof IOException ? ErrorCode.NO_INTERNET : ErrorCode.UNKNOWN_ERROR;
    }
}
