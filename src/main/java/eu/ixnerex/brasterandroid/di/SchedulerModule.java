/*
 * Supplies RxJava schedulers and a FirebaseAnalytics instance. Each method wraps one library call
 * with a non-null check that throws rather than return null.
 */
package eu.ixnerex.brasterandroid.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulerModule {
    /**
     * A shared pool sized to the CPU count and meant for CPU-bound work; blocking calls here hold
     * threads that other tasks need.
     */
    public final Scheduler computationScheduler() {
        Scheduler scheduler = Schedulers.computation();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
        return scheduler;
    }

    /**
     * This pool adds threads as needed, which suits blocking file or network work.
     */
    public final Scheduler ioScheduler() {
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
        return scheduler;
    }

    /**
     * Work scheduled here runs on Android's main thread, the only thread allowed to touch views.
     */
    public final Scheduler mainThreadScheduler() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }

    /**
     * getInstance returns one FirebaseAnalytics per application; a null context throws before it
     * is reached.
     */
    public final FirebaseAnalytics provideAnalytics(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(context)");
        return instance;
    }
}
