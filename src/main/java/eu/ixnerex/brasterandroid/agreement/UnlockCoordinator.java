/*
 * Unlocks the app's encrypted database for a user and runs the synchronization that follows.
 * unlock picks one of two paths. A cached login opens the database with stored credentials. A
 * server login checks the app version, fetches credentials, saves them, and falls back to the
 * stored credentials if any of those steps fails. Both paths then refresh the data cache and
 * validate required data, and that result, together with any recorded server error, decides
 * whether the returned Observable emits true or fails. lock, clearSession and clearDataModel each
 * clear a different part of the state.
 */
package eu.ixnerex.brasterandroid.agreement;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageSynchronizer;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeaturesSynchronizer;
import eu.ixnerex.brasterandroid.profile.ProfileSynchronizer;
import eu.ixnerex.brasterandroid.unitauthorities.RoleAccessChecker;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitsSynchronizer;
import eu.ixnerex.brasterandroid.validation3.RequiredDataValidator;
import eu.ixnerex.brasterandroid.model2.WrappedException;
import eu.ixnerex.brasterandroid.domain.forceupdate.ForceUpdateChecker;
import eu.ixnerex.brasterandroid.cameraconfig.CameraConfigSynchronizer;
import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;
import eu.ixnerex.brasterandroid.restore.RestoreController;
import eu.ixnerex.brasterandroid.model.EncryptionKeyResponse;
import eu.ixnerex.brasterandroid.push_notifications.PushRegistrar;
import eu.ixnerex.brasterandroid.crypto.DatabaseKeyManager;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataConfirmation;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class UnlockCoordinator {
   private final DataCache applicationDataModel;
   private final LoginManager userAuthenticator;
   private final DatabaseKeyManager securityManager;
   /**
    * Serves only as the source of the EncryptionKeyResponse read in getEncryptionKey; unlock uses
    * no other profile data from it.
    */
   private final UserProfileRepository encryptionKey;
   private final ForceUpdateChecker appVersionValidator;
   private final CameraConfigSynchronizer configurationDownloader;
   private final ProfileSynchronizer userProfileSynchronizer;
   private final UnitsSynchronizer unitNamesSynchronizer;
   private final DeviceRegistrationInteractor devicesSynchronizer;
   private final PatientFeaturesSynchronizer patientFeatureSynchronizer;
   private final PushRegistrar pushNotificationsManager;
   /**
    * Consulted only in unlock: being on a foreign Wi-Fi network forces the server login even after
    * a recent login.
    */
   private final ConnectionManager connectionManager;
   /**
    * Decides in syncIfNotInRestore whether the sync after a cached unlock is skipped.
    */
   private final RestoreController restoreProcess;
   private final RequiredDataValidator requiredDataValidation;
   private final RoleAccessChecker unitAuthoritiesVerifier;
   private final ServerTimeSynchronizer serverTimeVerifier;
   private final DocumentLanguageSynchronizer documentLanguageSynchronizer;

   /**
    * The sync observable is only built when the gateway invokes the supplied Function0, so nothing
    * is subscribed here directly.
    */
   private final Observable<Boolean> synchronizeWhenUnlocked(final MobileDataConfirmation mobileDataGateWay) {
      return mobileDataGateWay.withMobileDataConfirmation(new Function0<Observable<Boolean>>() {
         @Override
         public Observable<Boolean> invoke() {
            // a failed synchronization does not fail the unlock
            Observable<Boolean> observable = UnlockCoordinator.this.synchronizeDataWhenUnlocked().onErrorReturn(new Function<Throwable, Boolean>() {
               @Override
               public Boolean apply(Throwable it) {
                  // Any error, including one from a single synchronizer inside the zip, collapses
                  // into one false emission.
                  return false;
               }
            });
            return observable;
         }
      });
   }

   /**
    * Unlocks with the locally stored key when possible, otherwise logs in at the server
    * and falls back to the stored key if the server login fails.
    */
   public final Observable<Boolean> unlock(final String username, final String password,
      final MobileDataConfirmation mobileDataGateWay) {
      // error of the server login, kept for the final result
      final Ref.ObjectRef<Throwable> errorHolder = new Ref.ObjectRef<>();
      // Written by the doOnError in the server branch and read by retrySyncOnError, the filter and
      // handleResult. A Ref holder is needed because the anonymous classes can only capture a
      // final reference but must share a mutable slot.
      errorHolder.element = null;
      // A recent login counts only off foreign Wi-Fi: recent login true with foreign Wi-Fi true
      // maps to false, which selects the server path.
      Observable<Boolean> result = this.userAuthenticator.isRecentLogin(username).map(new Function<Boolean, Boolean>() {
         @Override
         public Boolean apply(Boolean it) {
            return it.booleanValue() && !UnlockCoordinator.this.connectionManager.isOnForeignWifi();
         }
      }).doOnNext(new Consumer<Boolean>() {
         @Override
         public void accept(Boolean b) {
            timber.log.Timber.i("Will unlock? " + b);
         }
      }).switchMap(new Function<Boolean, Observable<Boolean>>() {
         @Override
         public Observable<Boolean> apply(Boolean unlock) {
            Observable<Boolean> observable;
            if (Boolean.FALSE.equals(unlock)) {
               // Server path: an error from login, the version check, the key fetch or saving the
               // password is recorded and then answered with the stored credentials.
               observable = UnlockCoordinator.this.userAuthenticator.loginFromServer(username, password).switchMap(new Function<Boolean, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> apply(Boolean it) {
                     return UnlockCoordinator.this.checkAppVersion();
                  }
               }).switchMap(new Function<Boolean, Observable<DatabaseCredentials>>() {
                  @Override
                  public Observable<DatabaseCredentials> apply(Boolean it) {
                     return UnlockCoordinator.this.getDatabaseCredentials(username);
                  }
               }).doOnNext(new Consumer<DatabaseCredentials>() {
                  @Override
                  public void accept(DatabaseCredentials it) throws CryptoInitializationException, KeyChainException, IOException {
                     // Persists the fetched credentials together with the password before the
                     // database is opened; an exception here also takes the fallback route below.
                     UnlockCoordinator.this.securityManager.savePassword(password, it);
                  }
               }).doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable it) {
                     // Placed before onErrorResumeNext, otherwise the fallback would replace the
                     // error before it is recorded and later steps would treat the unlock as a
                     // clean server login.
                     errorHolder.element = it;
                  }
               }).onErrorResumeNext(new Function<Throwable, Observable<DatabaseCredentials>>() {
                  @Override
                  public Observable<DatabaseCredentials> apply(Throwable throwable) {
                     // If the stored credentials cannot be loaded either, the recorded server
                     // error is re-emitted, so the whole unlock fails with it.
                     return UnlockCoordinator.this.getCachedKeyOrError(throwable, password);
                  }
               }).doOnNext(new Consumer<DatabaseCredentials>() {
                  @Override
                  public void accept(DatabaseCredentials it) throws CryptoInitializationException {
                     // Both branches open the database before any authentication refresh or
                     // synchronization runs.
                     UnlockCoordinator.this.securityManager.unlockDatabase(it);
                  }
               }).switchMap(new Function<DatabaseCredentials, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> apply(DatabaseCredentials it) {
                     // errorHolder.element is read when this function runs, which is after the
                     // doOnError above, so a fallback unlock refreshes authentication while a
                     // clean server login passes straight on.
                     return UnlockCoordinator.this.retrySyncOnError(errorHolder.element);
                  }
               }).switchMap(new Function<Boolean, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> apply(Boolean it) {
                     return UnlockCoordinator.this.userAuthenticator.restoreAuthentication();
                  }
               }).doOnNext(new Consumer<Boolean>() {
                  @Override
                  public void accept(Boolean it) {
                     UnlockCoordinator.this.userAuthenticator.applyUnitAuthorities();
                  }
               }).switchMapSingle(new Function<Boolean, Single<Boolean>>() {
                  @Override
                  public Single<Boolean> apply(Boolean it) {
                     return UnlockCoordinator.this.unitAuthoritiesVerifier.isPatientOrMedicalExaminer();
                  }
               }).filter(new Predicate<Boolean>() {
                  @Override
                  public boolean test(Boolean it) {
                     // After a fallback unlock nothing passes this filter, so the chain completes
                     // empty, the full sync is skipped, and the outer switchIfEmpty substitutes
                     // true.
                     return errorHolder.element == null;
                  }
               }).switchMap(new Function<Boolean, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> apply(Boolean it) {
                     // The full sync, including camera configuration and push registration, runs
                     // only after a server login with no recorded error.
                     return UnlockCoordinator.this.syncAllData();
                  }
               });
            } else {
               // Reached only for a value that is neither TRUE nor FALSE.
               if (!Boolean.TRUE.equals(unlock)) {
                  throw new NoWhenBranchMatchedException();
               }

               // Cached path: errors are not caught here, so a failed cached login or missing
               // stored credentials (InvalidSessionStateException) fails the whole unlock.
               observable = UnlockCoordinator.this.userAuthenticator.loginCached(username, password).switchMap(new Function<Boolean, Observable<DatabaseCredentials>>() {
                  @Override
                  public Observable<DatabaseCredentials> apply(Boolean it) {
                     return UnlockCoordinator.this.loadCachedKey(password);
                  }
               }).doOnNext(new Consumer<DatabaseCredentials>() {
                  @Override
                  public void accept(DatabaseCredentials g) throws CryptoInitializationException {
                     UnlockCoordinator.this.securityManager.unlockDatabase(g);
                  }
               }).switchMap(new Function<DatabaseCredentials, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> apply(DatabaseCredentials it) {
                     return UnlockCoordinator.this.userAuthenticator.refreshAuthentication();
                  }
               }).switchMap(new Function<Boolean, Observable<Boolean>>() {
                  @Override
                  public Observable<Boolean> apply(Boolean it) {
                     // The sync may be skipped during restore time, and its failures become false
                     // rather than errors.
                     return UnlockCoordinator.this.syncIfNotInRestore(mobileDataGateWay);
                  }
               });
            }

            return observable;
         }
      }).switchIfEmpty(Observable.just(true)).switchMapCompletable(new Function<Boolean, Completable>() {
         @Override
         public Completable apply(Boolean it) {
            // Every path reaches this step: either with its emitted value, or as true through
            // switchIfEmpty when the fallback path ended empty. The cache is refreshed before
            // required data is validated.
            return UnlockCoordinator.this.applicationDataModel.refresh();
         }
      }).andThen(this.requiredDataValidation.validateRequiredData()).flatMapObservable(new Function<Boolean, Observable<Boolean>>() {
         @Override
         public Observable<Boolean> apply(Boolean it) {
            // The validation outcome decides. A fallback unlock with valid required data still
            // emits true. Invalid data surfaces the recorded server error if there is one.
            return UnlockCoordinator.this.handleResult(it.booleanValue(), errorHolder.element);
         }
      });
      return result;
   }

   /**
    * Clears only authentication; unlike clearSession, it leaves the login and the stored
    * passphrase in place.
    */
   public final void lock() {
      this.userAuthenticator.clearAuthentication();
   }

   /**
    * Logs out and deletes the stored passphrase; the cached data model is cleared separately by
    * clearDataModel.
    */
   public final void clearSession() {
      this.userAuthenticator.logout();
      this.securityManager.deletePassphrase();
   }

   public final void clearDataModel() {
      this.applicationDataModel.reset();
      timber.log.Timber.d("Application data model cleared");
   }

   // full synchronization after a login at the server
   private final Observable<Boolean> syncAllData() {
      // Eight sources are combined with zipAll. The push registration Completable is turned into
      // an Observable that emits true on completion, so it can take part in the zip.
      Observable[] observables = new Observable[]{this.configurationDownloader.synchronize(), this.userProfileSynchronizer.sync(), this.unitNamesSynchronizer.synchronize(), this.devicesSynchronizer.syncAll(), this.patientFeatureSynchronizer.synchronize(), this.documentLanguageSynchronizer.synchronize(), this.serverTimeVerifier.synchronize(), ObservableUtilsKt.emitTrueWhenCompletedCompletable(this.pushNotificationsManager.register())};
      return ObservableUtilsKt.zipAll(observables);
   }

   private final Observable<Boolean> synchronizeDataWhenUnlocked() {
      // Same sources as syncAllData except camera configuration and push registration.
      Observable[] observables = new Observable[]{this.userProfileSynchronizer.sync(), this.unitNamesSynchronizer.synchronize(), this.devicesSynchronizer.syncAll(), this.patientFeatureSynchronizer.synchronize(), this.documentLanguageSynchronizer.synchronize(), this.serverTimeVerifier.synchronize()};
      return ObservableUtilsKt.zipAll(observables);
   }

   private final Observable<Boolean> checkAppVersion() {
      Observable<Boolean> observable = this.appVersionValidator.isSupported().doOnNext(new Consumer<Boolean>() {
         @Override
         public void accept(Boolean it) {
            if (!it.booleanValue()) {
               // Thrown inside doOnNext, this becomes an onError that the server branch records
               // and answers with the stored-key fallback.
               throw new UnsupportedAppVersionException();
            }
         }
      });
      return observable;
   }

   private final Observable<Boolean> syncIfNotInRestore(final MobileDataConfirmation mobileDataGateWay) {
      // Restore time is checked against the current wall-clock time in milliseconds.
      Observable<Boolean> observable = this.restoreProcess.isInRestoreTime(System.currentTimeMillis()).doOnNext(new Consumer<Boolean>() {
         @Override
         public void accept(Boolean it) {
            if (it.booleanValue()) {
               timber.log.Timber.d("Unlock in restore time, profile synchronization skipped");
            }

         }
      }).switchMap(new Function<Boolean, Observable<Boolean>>() {
         @Override
         public Observable<Boolean> apply(final Boolean it) {
            // defer builds the chosen observable only on subscription: a constant true during
            // restore time, otherwise the confirmed sync.
            return Observable.defer(new Callable<Observable<Boolean>>() {
               @Override
               public Observable<Boolean> call() {
                  Observable<Boolean> result;
                  if (it.booleanValue()) {
                     result = Observable.just(true);
                  } else {
                     result = UnlockCoordinator.this.synchronizeWhenUnlocked(mobileDataGateWay);
                  }

                  return result;
               }
            });
         }
      });
      return observable;
   }

   private final Observable<Boolean> handleResult(final boolean success, final Throwable error) {
      Observable<Boolean> observable = Observable.defer(new Callable<Observable<Boolean>>() {
         @Override
         public Observable<Boolean> call() {
            Observable<Boolean> result;
            if (success) {
               result = Observable.just(true);
            } else {
               // With no recorded error, a failed validation is reported as a WrappedException
               // around NoSuchElementException.
               result = Observable.error(error == null ? new WrappedException(new NoSuchElementException()) : error);
            }

            return result;
         }
      });
      return observable;
   }

   private final Observable<Boolean> retrySyncOnError(final Throwable error) {
      Observable<Boolean> observable = Observable.defer(new Callable<Observable<Boolean>>() {
         @Override
         public Observable<Boolean> call() {
            Observable<Boolean> result;
            if (error != null) {
               result = UnlockCoordinator.this.userAuthenticator.refreshAuthentication();
            } else {
               result = Observable.just(true);
            }

            return result;
         }
      });
      return observable;
   }

   private final Observable<DatabaseCredentials> loadCachedKey(final String username) {
      // loadCredentials runs again on each subscription, and checked exceptions thrown from
      // subscribe are delivered as onError.
      Observable<DatabaseCredentials> observable = Observable.create(new ObservableOnSubscribe<DatabaseCredentials>() {
         @Override
         public void subscribe(ObservableEmitter<DatabaseCredentials> subscriber) throws CryptoInitializationException, KeyChainException, IOException {
            DatabaseCredentials keys = UnlockCoordinator.this.securityManager.loadCredentials(username);
            if (keys == null) {
               // A null result means no stored credentials and is reported as
               // InvalidSessionStateException.
               subscriber.onError(new InvalidSessionStateException());
            } else {
               subscriber.onNext(keys);
               subscriber.onComplete();
            }

         }
      });
      return observable;
   }

   // the stored key is used instead, but without it the original error is reported
   private final Observable<DatabaseCredentials> getCachedKeyOrError(Throwable error, String username) {
      return this.loadCachedKey(username).onErrorResumeNext(Observable.<DatabaseCredentials>error(error));
   }

   private final Observable<EncryptionKeyResponse> getEncryptionKey(String username) {
      return this.encryptionKey.getProfile(username);
   }

   private final Observable<DatabaseCredentials> getDatabaseCredentials(String username) {
      Observable<DatabaseCredentials> observable = getEncryptionKey(username).map(new Function<EncryptionKeyResponse, DatabaseCredentials>() {
         @Override
         public DatabaseCredentials apply(EncryptionKeyResponse it) {
            // Pairs the user hash with the encryption key from the same response to form the
            // database credentials.
            return new DatabaseCredentials(it.getUserHash(), it.getEncryptionKey());
         }
      });
      return observable;
   }

   public UnlockCoordinator(DataCache applicationDataModel,
      LoginManager userAuthenticator, DatabaseKeyManager securityManager,
      UserProfileRepository encryptionKey, ForceUpdateChecker appVersionValidator,
      CameraConfigSynchronizer configurationDownloader,
      ProfileSynchronizer userProfileSynchronizer,
      UnitsSynchronizer unitNamesSynchronizer,
      DeviceRegistrationInteractor devicesSynchronizer,
      PatientFeaturesSynchronizer patientFeatureSynchronizer,
      PushRegistrar pushNotificationsManager, ConnectionManager connectionManager,
      RestoreController restoreProcess,
      RequiredDataValidator requiredDataValidation,
      RoleAccessChecker unitAuthoritiesVerifier,
      ServerTimeSynchronizer serverTimeVerifier,
      DocumentLanguageSynchronizer documentLanguageSynchronizer) {
      super();
      this.applicationDataModel = applicationDataModel;
      this.userAuthenticator = userAuthenticator;
      this.securityManager = securityManager;
      this.encryptionKey = encryptionKey;
      this.appVersionValidator = appVersionValidator;
      this.configurationDownloader = configurationDownloader;
      this.userProfileSynchronizer = userProfileSynchronizer;
      this.unitNamesSynchronizer = unitNamesSynchronizer;
      this.devicesSynchronizer = devicesSynchronizer;
      this.patientFeatureSynchronizer = patientFeatureSynchronizer;
      this.pushNotificationsManager = pushNotificationsManager;
      this.connectionManager = connectionManager;
      this.restoreProcess = restoreProcess;
      this.requiredDataValidation = requiredDataValidation;
      this.unitAuthoritiesVerifier = unitAuthoritiesVerifier;
      this.serverTimeVerifier = serverTimeVerifier;
      this.documentLanguageSynchronizer = documentLanguageSynchronizer;
   }
}
