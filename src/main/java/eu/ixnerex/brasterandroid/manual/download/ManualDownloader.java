/*
 * Streams a manual from ManualService into a .part file, clears the storage directory, then
 * renames the part file into it, so the finished manual is the file findManualFile picks up.
 * Progress fractions go to one PublishSubject shared by all downloads. It replays nothing, so a
 * caller must subscribe to getProgress before starting the download.
 */
package eu.ixnerex.brasterandroid.manual.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import eu.ixnerex.brasterandroid.model.ManualService;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;

/**
 * Downloads the manual into the ManualStorage directory, reporting progress from 0 to 1.
 */
public final class ManualDownloader {
    private final ManualService manualService;
    private final ManualStorage manualStorage;
    private final PublishSubject<Float> progress = PublishSubject.create();

    public ManualDownloader(ManualService manualService, ManualStorage manualStorage) {
        this.manualService = manualService;
        this.manualStorage = manualStorage;
    }

    public Observable<Float> getProgress() {
        return progress;
    }

    public Observable<File> downloadManual(String url) {
        return manualService.downloadManual(url)
                .map(response -> {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new retrofit2.HttpException(response);
                    }
                    // The part file sits in the parent of the manual directory, so clearAll, which
                    // only empties the manual directory, leaves it alone.
                    File temp = new File(manualStorage.getManualDir().getParentFile(), fileName(url) + ".part");
                    long total = body.contentLength();
                    long written = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            written += n;
                            if (total > 0) {
                                // Progress is reported only when the length is known and positive:
                                // 4096 of 16384 bytes gives 0.25. An unknown length (contentLength
                                // -1) reports nothing until the final 1.
                                progress.onNext(written / (float) total);
                            }
                        }
                    } catch (Exception e) {
                        // A failed copy removes the partial file before the error reaches the
                        // subscriber. The stored manual is untouched, because clearAll has not run
                        // yet.
                        temp.delete();
                        throw e;
                    }
                    manualStorage.clearAll();
                    File file = new File(manualStorage.getManualDir(), fileName(url));
                    if (!temp.renameTo(file)) {
                        temp.delete();
                        throw new IOException("Could not store manual " + file);
                    }
                    progress.onNext(1f);
                    return file;
                })
                .subscribeOn(Schedulers.io());
    }

    private static String fileName(String url) {
        // This takes the last path segment: "a/b/guide.pdf" gives "guide.pdf". A URL ending in '/'
        // leaves an empty name, which is stored as manual.pdf.
        String name = url.substring(url.lastIndexOf('/') + 1);
        return name.isEmpty() ? "manual.pdf" : name;
    }
}
