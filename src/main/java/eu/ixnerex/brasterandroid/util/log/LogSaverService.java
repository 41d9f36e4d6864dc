/*
 * Android service that runs the log writer thread for as long as the service lives. It gets the
 * thread by injection on creation, starts it, and interrupts it on destroy. If the thread fails,
 * the handler set here stops the service.
 */
package eu.ixnerex.brasterandroid.util.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import eu.ixnerex.brasterandroid.IxnerexApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class LogSaverService extends Service {

    public LogWriterThread logSaverThread;

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is refused, so the service runs only when started.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.d("Creating log saver service.");

        IxnerexApplication.Companion.getAppComponent().inject(this);

        logSaverThread.setErrorHandler(new StopServiceOnInterrupt());
        logSaverThread.start();
    }

    @Override
    public void onDestroy() {
        Timber.d("Stopping logger service.");
        logSaverThread.interrupt();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    private class StopServiceOnInterrupt implements Function0<Unit> {
        @Override
        public Unit invoke() {
            Timber.e("Logger thread has been interrupted. Closing the service.");
            stopSelf();
            return Unit.INSTANCE;
        }
    }
}
