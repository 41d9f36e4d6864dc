/*
 * Flat-mapping step that turns the most recent login into a one-item Observable, or an empty one
 * when the text is blank. A login such as "  " therefore emits nothing downstream.
 */
package eu.ixnerex.brasterandroid.agreement;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

final class HardLogoutEmitter<T, R> implements Function {
    public static final HardLogoutEmitter INSTANCE = new HardLogoutEmitter();

    @Override
    public Object apply(Object login) {
        return emitIfNotBlank((String)login);
    }

    public final Observable<String> emitIfNotBlank(@NotNull String lastLoggedUser) {
        Intrinsics.checkParameterIsNotNull(lastLoggedUser, "it");
        return StringsKt.isBlank((CharSequence)lastLoggedUser) ? Observable.<String>empty() : Observable.just(lastLoggedUser);
    }
}
