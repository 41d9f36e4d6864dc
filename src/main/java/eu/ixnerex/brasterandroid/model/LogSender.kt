/*
 * Sends a description of the stored logs to the log service.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.util.log.LogSaver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LogSender(
    private val logSaver: LogSaver,
    private val logService: LogService
) {
    /**
     * describeLogs runs on the caller's thread as soon as sendLogs is called. subscribeOn moves
     * only the network request onto the io scheduler.
     */
    fun sendLogs(): io.reactivex.Observable<Unit> = logService
        .sendLog(
            SendLogRequest(
                logSaver.describeLogs()
            )
        )
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
