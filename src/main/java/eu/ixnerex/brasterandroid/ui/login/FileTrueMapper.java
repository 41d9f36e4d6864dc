/*
 * Maps each manual File reaching the login chain to true, dropping the file; apply casts its
 * argument and a ignores it.
 */
package eu.ixnerex.brasterandroid.ui.login;

import java.io.File;

final class FileTrueMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final FileTrueMapper INSTANCE = new FileTrueMapper();

    @Override
    public Object apply(Object obj) {
        return a((File) obj);
    }

    public final boolean a(File it) {
        return true;
    }
}
