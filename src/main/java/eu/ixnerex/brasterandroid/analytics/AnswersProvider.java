/*
 * Zero-argument function that returns Answers.getInstance(). AnalyticsTracker passes the single
 * INSTANCE to lazy, so the lookup runs only on first use.
 */
package eu.ixnerex.brasterandroid.analytics;

import com.crashlytics.android.answers.Answers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnswersProvider extends Lambda<Answers> implements Function0<Answers> {
    public static final AnswersProvider INSTANCE;

    @Override
    public final Answers invoke() {
        return Answers.getInstance();
    }

    AnswersProvider() {
        super(0);
    }

    static {
        AnswersProvider provider = new AnswersProvider();
        INSTANCE = provider;
    }
}
