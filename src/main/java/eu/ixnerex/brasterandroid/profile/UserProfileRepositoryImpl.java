/*
 * Reads and writes the user profile through a requery reactive entity store, converting between
 * the model UserProfile and the stored entity. load is lazy, reruns its query on each subscription
 * and turns failures into an empty result; save and clear block until the store finishes.
 */
package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.Maybe;
import io.requery.meta.QueryAttribute;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

/**
 * Repository backed by the io.requery.reactivex.ReactiveEntityStore data store, which holds UserProfile rows.
 */
public class UserProfileRepositoryImpl implements UserProfileRepository {

    private final io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore;

    public UserProfileRepositoryImpl(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore) {
        // Fails at construction if dataStore is null, rather than on first use.
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public Maybe<UserProfile> load() {
        // onErrorResumeNext turns every error in the callable, such as an empty table or a failed
        // cast, into an empty completion.
        Maybe<UserProfile> c = Maybe.fromCallable(new Callable<UserProfile>() {
            @Override
            public final UserProfile call() {
                // Limited to one row; when the table is empty, the first call on an empty result can
                // fail, so callers should handle an error as well as an empty result.
                Object obj = dataStore.select(eu.ixnerex.brasterandroid.profile.UserProfile.class, new QueryAttribute[0]).limit(1).get();
                Intrinsics.checkExpressionValueIsNotNull(obj, "dataStore.select(UserPro\u2026                   .get()");
                // first throws NoSuchElementException on an empty result; the cast expects the
                // store to return UserProfileDto rows.
                UserProfileDto it = (UserProfileDto) kotlin.collections.CollectionsKt.first((Iterable) obj);
                // UserProfile here is the imported model type; its factory turns the stored entity
                // into the object callers receive.
                UserProfile.Factory factory = UserProfile.factory;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                return factory.fromDto(it);
            }
        }).onErrorResumeNext(Maybe.empty()).doOnSubscribe(LoadLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(c, "Maybe.fromCallable {\n   \u2026\"Getting user profile\") }");
        return c;
    }

    @Override
    public void save(UserProfile userProfile) {
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        timber.log.Timber.d("Storing " + userProfile);
        // Converts the model to the stored entity and always inserts; blockingGet waits for the
        // insert to finish.
        this.dataStore.insert(eu.ixnerex.brasterandroid.profile.UserProfile.Companion.from(userProfile)).blockingGet();
    }

    @Override
    public void clear() {
        // The delete on the next line has no condition, so it removes every stored profile row;
        // value() runs it synchronously.
        timber.log.Timber.d("Invalidating user profile.");
        ((io.requery.reactivex.ReactiveScalar) this.dataStore.delete(eu.ixnerex.brasterandroid.profile.UserProfile.class).get()).value();
    }
}
