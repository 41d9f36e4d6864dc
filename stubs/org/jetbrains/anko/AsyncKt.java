// Stand-in for Anko's Async.kt (org.jetbrains.anko), which the registry does not serve: doAsync
// runs the task on a background thread, runOnUiThread posts to the main looper.
package org.jetbrains.anko;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    /**
     * An unbounded cached pool, where Anko's BackgroundExecutor uses a fixed-size scheduled pool.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncKt() {
    }

    public static <T> Future<Unit> doAsync(T receiver, final Function1<? super Throwable, Unit> exceptionHandler,
                                           final Function1<? super AnkoAsyncContext<T>, Unit> task) {
        return doAsync(receiver, exceptionHandler, EXECUTOR, task);
    }

    /** Runs the task on the given executor. */
    public static <T> Future<Unit> doAsync(T receiver, final Function1<? super Throwable, Unit> exceptionHandler,
                                           ExecutorService executorService,
                                           final Function1<? super AnkoAsyncContext<T>, Unit> task) {
        final AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return executorService.submit(() -> {
            try {
                return task.invoke(context);
            } catch (Throwable thr) {
                // A null handler rethrows here and fails the Future, whereas Anko returns Unit.
                if (exceptionHandler != null) exceptionHandler.invoke(thr);
                else throw thr;
                return Unit.INSTANCE;
            }
        });
    }

    public static void runOnUiThread(final Context receiver, final Function1<? super Context, Unit> f) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f.invoke(receiver);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> f.invoke(receiver));
        }
    }
}
