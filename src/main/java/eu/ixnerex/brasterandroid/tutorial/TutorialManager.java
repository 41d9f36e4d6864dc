/*
 * Builds the tutorial dialog and keeps, in SharedPreferences, a string set of the logins of users
 * who asked not to see it again. Both the read path and the save path find the current login the
 * same way: they take true values from the authorization observable and read the most recent
 * login. The do-not-show action subscribes on the IO scheduler and merges that login into the
 * stored set. shouldShowTutorial blocks until the first such login or completion and checks the
 * login against the same set.
 */
package eu.ixnerex.brasterandroid.tutorial;

import android.content.SharedPreferences;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.SetsKt;

import timber.log.Timber;

import java.util.LinkedHashSet;
import java.util.Set;

public class TutorialManager {

    private final SharedPreferences sharedPreferences;
    private final AuthorizationChecker authenticationVerifier;
    private final RecentLoginRepository recentLoginRepository;

    public TutorialManager(SharedPreferences sharedPreferences,
                           AuthorizationChecker authenticationVerifier,
                           RecentLoginRepository recentLoginRepository) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.authenticationVerifier = authenticationVerifier;
        this.recentLoginRepository = recentLoginRepository;
    }

    /**
     * Returns the stored set of logins, or an empty set when the preference yields null. Callers
     * treat the result as read-only, because SharedPreferences hands back its own instance.
     */
    private Set<String> getUsersNotWantingTutorial() {
        Set<String> currentUsersNotWantingToSeeTutorial =
                sharedPreferences.getStringSet("DO_NOT_SHOW_TUTORIAL_TUTORIAL_FOR_USERS_LIST_KEY",
                        new LinkedHashSet<>());

        Timber.d("Current users that do not want to see the tutorials tutorial: " + currentUsersNotWantingToSeeTutorial);

        return currentUsersNotWantingToSeeTutorial == null ? new LinkedHashSet<>() : currentUsersNotWantingToSeeTutorial;
    }

    /**
     * Runs the save asynchronously on the IO scheduler. Each login emitted is added to the stored
     * set, and any error goes to TutorialSaveErrorHandler, which only logs it.
     */
    private Disposable subscribeToUserSaves() {

        return getCurrentUserId()
                .subscribeOn(Schedulers.io())
                .subscribe(this::addUserToDoNotShow, TutorialSaveErrorHandler.INSTANCE);
    }

    /**
     * Emits the most recent login once for every true value from the authorization check. False
     * values are dropped, so an unauthorized state produces no login at all.
     */
    private Observable<String> getCurrentUserId() {
        return authenticationVerifier.isAuthorized()
                .filter(TutorialUserFilter.INSTANCE)
                .map((Function<Boolean, String>) it -> recentLoginRepository.getLogin());
    }

    /**
     * Blocks the calling thread until the first login or completion. A login found in the stored
     * set gives false and any other login gives true; completion without a login falls back to
     * true.
     */
    public boolean shouldShowTutorial() {
        return getCurrentUserId()
                .map((Function<String, Boolean>) it -> {
                    Set usersNotWantingTutorial = getUsersNotWantingTutorial();
                    return !usersNotWantingTutorial.contains(it);
                })
                .defaultIfEmpty(true)
                .blockingFirst();
    }

    /**
     * The dialog receives DoNotShowAction, which starts the save subscription and returns at once
     * without waiting for the write, together with the caller's dismissAction.
     */
    public final DialogDefinition createTutorial(Function0<Unit> dismissAction) {

        final class DoNotShowAction extends Lambda implements Function0 {
            DoNotShowAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onDismiss();
                return Unit.INSTANCE;
            }

            public final void onDismiss() {
                subscribeToUserSaves();
            }
        }
        return new DialogDefinition(R.string.tutorial_info_screen_header,
                null,
                null,
                null,
                null,
                null,
                R.string.tutorial_info_screen_do_not_show_again_button,
                new DoNotShowAction(),
                false,
                null,
                null,
                false,
                R.string.tutorial_info_screen_close_button,
                null,
                false,
                dismissAction,
                true,
                false,
                false,
                // bitmask of constructor arguments left at their defaults
                null, 945982, null);
    }

    /**
     * Entry for an omitted dismissAction. If bit 0 of mask is set (for example, mask 1),
     * NoOpDismissAction.INSTANCE replaces dismissAction; a non-null handler is rejected with
     * UnsupportedOperationException.
     */
    public static DialogDefinition createTutorial$default(TutorialManager tutorialManager, Function0 dismissAction, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTutorialTutorialDialogDefinitions");
        }
        Function0 action = (mask & 1) != 0 ? NoOpDismissAction.INSTANCE : dismissAction;
        return tutorialManager.createTutorial(action);
    }

    /**
     * Builds a fresh set seeded with userId and adds the stored logins, so the instance returned
     * by SharedPreferences is never modified. A login that is already stored still appears only
     * once. apply() writes asynchronously.
     */
    private void addUserToDoNotShow(String userId) {
        Set currentUsersNotWantingToSeeTutorial = SetsKt.mutableSetOf(userId);
        currentUsersNotWantingToSeeTutorial.addAll(getUsersNotWantingTutorial());

        Timber.d("Added user " + userId + " to users that do not want to see the tutorials tutorial: " + currentUsersNotWantingToSeeTutorial);
        sharedPreferences.edit().
                putStringSet("DO_NOT_SHOW_TUTORIAL_TUTORIAL_FOR_USERS_LIST_KEY", currentUsersNotWantingToSeeTutorial)
                .apply();
    }


}
