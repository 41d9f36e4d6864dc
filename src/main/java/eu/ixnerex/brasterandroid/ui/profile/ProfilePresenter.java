package eu.ixnerex.brasterandroid.ui.profile;

import android.content.Context;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dashboard.LinkLauncher;

import h.b.y;

import j.f0.d.k_2;

/**
 * Loads the profile and the remembered login email and opens the product-line link, all tied to
 * the view's lifecycle.
 */
public final class ProfilePresenter extends BaseMobileDataPresenter<ProfileView> {
    private y scheduler;
    private final RecentLoginRepository recentLoginRepository;
    private final ExaminerInteractor examinerContext;
    private final LinkLauncher navigator;
    private final e.h.a.b<e.h.a.f.b> lifecycleProvider;
    private final h.b.g0.b disposables;

    public ProfilePresenter(RecentLoginRepository recentLoginRepository, ExaminerInteractor examinerContext, LinkLauncher navigator, e.h.a.b<e.h.a.f.b> lifecycleProvider) {
        k_2.b(recentLoginRepository, "recentLoginRepository");
        k_2.b(examinerContext, "examinerContext");
        k_2.b(navigator, "navigator");
        k_2.b(lifecycleProvider, "lifecycleProvider");
        this.recentLoginRepository = recentLoginRepository;
        this.examinerContext = examinerContext;
        this.navigator = navigator;
        this.lifecycleProvider = lifecycleProvider;
        y mainThread = h.b.f0.c.a.a();
        k_2.a(mainThread, "AndroidSchedulers.mainThread()");
        this.scheduler = mainThread;
        // Every subscription lands here; clearSubscriptions disposes all of them together.
        this.disposables = new h.b.g0.b();
    }

    private final void showRecentEmail() {
        String login = this.recentLoginRepository.getLogin();
        // A blank or empty stored login is skipped, so the email view keeps its earlier text.
        if (!j.l0.g_2.a(login)) {
            dismissDialog().showEmail(login);
        }
    }

    private final void observeUserProfile() {
        // Ends at PAUSE, fetches on the io scheduler and delivers on the scheduler from
        // retryMobileData; errors are only logged.
        h.b.g0.c_2 disposable = this.examinerContext.getUserProfile().a(this.lifecycleProvider.a(e.h.a.f.b.PAUSE)).b(h.b.p0.b.b()).a(retryMobileData()).a(new h.b.i0.g_2<UserProfile>() {
            @Override
            public final void a(UserProfile profile) {
                ProfileView view = dismissDialog();
                k_2.a(profile, "it");
                view.showProfile(profile);
            }
        }, ProfileLoadErrorHandler.INSTANCE);
        k_2.a(disposable, "examinerContext.userProf…ile\") }\n                )");
        h.b.o0.a.a(disposable, this.disposables);
    }

    public final void clearSubscriptions() {
        // dispose() leaves the container disposed, and later additions to it are disposed at once.
        this.disposables.dispose();
    }

    public final void createRetryFunction() {
        observeUserProfile();
        // The profile request runs in the background while the email is read and shown straight
        // away, on the calling thread.
        showRecentEmail();
    }

    public final void attachView(ProfileView view) {
        k_2.b(view, "view");
        setView(view);
    }

    @Override
    protected y retryMobileData() {
        // Returns the main-thread scheduler set in the constructor; observeUserProfile delivers
        // results on it.
        return this.scheduler;
    }

    public final void openLink(final Context context) {
        k_2.b(context, "context");
        // runIfAllowed may gate the request when on mobile data; a failure is only logged, and no
        // link opens.
        h.b.g0.c_2 disposable = runIfAllowed(new j.f0.c.a<h.b.q<ProductLine>>() {
            @Override
            public final h.b.q<ProductLine> c() {
                return examinerContext.getProductConfig().observeProductLine();
            }
        }).subscribe(new h.b.i0.g_2<ProductLine>() {
            @Override
            public final void a(ProductLine productLine) {
                LinkLauncher launcher = navigator;
                k_2.a(productLine, "it");
                launcher.openLink(context, productLine);
            }
        }, LinkErrorHandler.INSTANCE);
        k_2.a(disposable, "shouldAllowOnMobileDataO…link\")}\n                )");
        h.b.o0.a.a(disposable, this.disposables);
    }
}
