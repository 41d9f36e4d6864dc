package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.domain.model.UserProfile;

import h.b.l_2;
import h.c.u.p;

import j.f0.d.k_2;

import java.util.concurrent.Callable;

/**
 * Repository backed by the h.c.x.b data store, which holds UserProfileData rows.
 */
public class UserProfileRepositoryImpl implements UserProfileRepository {

    private final h.c.x.b<h.c.f_2> dataStore;

    public UserProfileRepositoryImpl(h.c.x.b<h.c.f_2> dataStore) {
        // Null check on the injected store; passing null fails here and not at first use.
        k_2.b(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public l_2<UserProfile> load() {
        // The query is deferred until subscription and runs on the scheduler passed to a(...).
        l_2<UserProfile> c = l_2.b(new Callable<UserProfile>() {
            @Override
            public final UserProfile call() {
                // Limited to one row; when the table is empty, the g call on an empty result can
                // fail, so callers should handle an error as well as an empty result.
                Object obj = dataStore.a(UserProfileData.class, new p[0]).a(1).get();
                k_2.a(obj, "dataStore.select(UserPro\u2026                   .get()");
                UserProfileData it = (UserProfileData) j.z.l_2.g((Iterable) obj);
                UserProfile.Factory factory = UserProfile.factory;
                k_2.a(it, "it");
                return factory.fromDto(it);
            }
        }).a(l_2.h()).c(LoadLogger.INSTANCE);
        k_2.a(c, "Maybe.fromCallable {\n   \u2026\"Getting user profile\") }");
        return c;
    }

    @Override
    public void save(UserProfile userProfile) {
        k_2.b(userProfile, "userProfile");
        n.a.a.a("Storing " + userProfile);
        // Converts to the stored form and writes it, waiting for the write to finish with c().
        this.dataStore.b(UserProfileData.Companion.fromUserProfile(userProfile)).c();
    }

    @Override
    public void clear() {
        n.a.a.a("Invalidating user profile.");
        ((h.c.x.e_2) this.dataStore.a(UserProfileData.class).get()).value();
    }
}
