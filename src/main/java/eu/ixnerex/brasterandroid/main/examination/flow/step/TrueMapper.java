package eu.ixnerex.brasterandroid.main.examination.flow.step;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class TrueMapper<T, R> implements Function {

    public static final TrueMapper TRUE = new TrueMapper();

    @Override
    public Object apply(Object value) {
        // The cast to Void only succeeds for null, and alwaysTrue then rejects null, so this only
        // works if the platform check tolerates it. The emitted value is ignored.
        return alwaysTrue((Void) value);
    }

    public final boolean alwaysTrue(Void it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    TrueMapper() {}
}
