/*
 * Answers, on subscription, whether the stored last action time lies within the restore window
 * read from AppSettings. restoreAtTime clears that time once the window has passed. A stored 0
 * means there is nothing to restore, so after clearing, every later check gives false.
 */
package eu.ixnerex.brasterandroid.restore;

import eu.ixnerex.brasterandroid.examination2.LastActionTimeStore;
import eu.ixnerex.brasterandroid.settings.AppSettings;

import io.reactivex.Observable;

/**
 * Decides whether an interrupted examination is offered for restore. Every stored examination
 * step records the time of the last action, and a finished or ended examination resets it to 0; so
 * a last action time within time_to_restore seconds means an examination to restore.
 */
public class RestoreController {
    private final LastActionTimeStore lastActionTimeStore;
    private final AppSettings appSettings;

    public RestoreController(LastActionTimeStore lastActionTimeStore, AppSettings appSettings) {
        this.lastActionTimeStore = lastActionTimeStore;
        this.appSettings = appSettings;
    }

    public Observable<Boolean> isInRestoreTime(final long currentTimeMillis) {
        return Observable.fromCallable(() -> {
            long lastActionTime = lastActionTimeStore.getLastActionTime();
            // With a restore time of 300 s, a last action at 1,000,000 ms and now at 1,250,000
            // gives 250,000 ≤ 300,000, so the result is true. A current time earlier than the last
            // action also counts as within.
            return lastActionTime > 0
                    && currentTimeMillis - lastActionTime <= appSettings.getTimeToRestore() * 1000L;
        });
    }

    /**
     * Once its time has passed, the interrupted examination is forgotten, so it is not offered
     * later.
     */
    public Observable<Boolean> restoreAtTime(final long currentTimeMillis) {
        return isInRestoreTime(currentTimeMillis).doOnNext(inTime -> {
            if (!inTime) {
                lastActionTimeStore.setLastActionTime(0L);
            }
        });
    }
}
