/*
 * Keeps the phone's stored device credentials and examination tokens in step with a remote mobile
 * API, using RxJava streams that run their work on the io scheduler. syncAll first re-registers
 * stored credentials picked as old, then fetches the device list and the token list together and
 * emits true only when both succeed. verifyConnection waits for internet availability, reports the
 * last used token for the selected device SSID and then refreshes tokens. SSIDs go to the server
 * with every "BRA-" removed, while local deletes use the SSID as given.
 */
package eu.ixnerex.brasterandroid.credentials;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.model.DeviceActiveToken;
import eu.ixnerex.brasterandroid.model.DeviceForRegister;
import eu.ixnerex.brasterandroid.model.DeviceForUnregister;
import eu.ixnerex.brasterandroid.model.DeviceTokens;
import eu.ixnerex.brasterandroid.model.MobileApi;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.devicetoken.store.DeviceTokenRepository;
import eu.ixnerex.brasterandroid.lasttoken.LastTokenGateway;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import timber.log.Timber;

public final class DeviceRegistrationInteractor {
    /**
     * Local credential store, fully replaced by syncDevices and pruned by SSID after a failed
     * re-registration or an unregister request.
     */
    private final DeviceCredentialsStore deviceCredentialsRepository;
    private final DeviceTokenRepository deviceTokenRepository;
    private final MobileApi deviceService;
    private final InternetConnectionChecker networkVerifier;
    private final LastTokenGateway lastDeviceTokenRepository;
    private final SelectedIxnerexRepository selectedDeviceRepository;

    public DeviceRegistrationInteractor(MobileApi deviceService, DeviceCredentialsStore deviceCredentialsRepository, 
            DeviceTokenRepository deviceTokenRepository, LastTokenGateway lastDeviceTokenRepostiory,
            SelectedIxnerexRepository selectedIxnerexRepository, InternetConnectionChecker networkVerifier) {
        this.deviceService = deviceService;
        this.deviceCredentialsRepository = deviceCredentialsRepository;
        this.deviceTokenRepository = deviceTokenRepository;
        this.lastDeviceTokenRepository = lastDeviceTokenRepostiory;
        this.selectedDeviceRepository = selectedIxnerexRepository;
        this.networkVerifier = networkVerifier;
    }

    /**
     * Fetches the registered devices and replaces the stored credentials with them; deleting
     * before saving makes devices gone from the server disappear locally. Any failure, including
     * one in the store, is logged and becomes false rather than an error, so the zip in syncAll
     * still receives a value.
     */
    private final Observable<Boolean> syncDevices() {
        Observable<Boolean> subscribeOn = this.deviceService.getDevices().map(RegisteredDeviceMapper.instance).doOnNext(new Consumer<List<IxnerexCredentials>>() {
            @Override
            public void accept(List<IxnerexCredentials> list) {
                deviceCredentialsRepository.deleteAll();
                deviceCredentialsRepository.saveAll(list);
            }
        }).map(DeviceListToTrueMapper.instance).doOnNext(DeviceSyncLogger.instance).doOnError(DeviceSyncErrorLogger.instance).onErrorReturn(FailureToFalseMapper.instance).subscribeOn(Schedulers.io());
        return subscribeOn;
    }

    /**
     * Reads the last token index stored for this SSID and sends it with the stripped SSID, so
     * "BRA-12" goes out as "12". It emits true on success and false on any error, including a
     * lookup error. When no index is stored, the empty Maybe gives an empty stream, and
     * switchIfEmpty then emits false.
     */
    private final Observable<Boolean> updateLastUsedTokenFor(final String deviceSsid) {
        Observable<Boolean> subscribeOn = this.lastDeviceTokenRepository.getLastTokenIndex(deviceSsid).flatMapObservable(new Function<Integer, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> apply(final Integer lastUsedTokenId) {
                // the service takes the SSID without its "BRA-" prefix
                return deviceService.putExaminationToken(new DeviceActiveToken(lastUsedTokenId.intValue(), deviceSsid.replace("BRA-", ""))).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) {
                        Timber.d(th, "Unable to update last used token id:" + lastUsedTokenId + " for " + deviceSsid, new Object[0]);
                    }
                });
            }
        }).map(ResponseBodyToTrueMapper.instance).onErrorReturn(ErrorToFalseMapper.instance).subscribeOn(Schedulers.io()).switchIfEmpty(Observable.just(false));
        return subscribeOn;
    }

    /**
     * Reads every stored credential and keeps only the old ones; if the store's Maybe is empty,
     * the result is empty too.
     */
    private final Maybe<List<IxnerexCredentials>> getOldCredentials() {
        Maybe<List<IxnerexCredentials>> oldCredentials = this.deviceCredentialsRepository.getAll().map(ZeroPrefixCredentialsFilter.instance);
        return oldCredentials;
    }

    private final Observable<Boolean> registerOldCredentials() {
        // The filter lets only non-empty lists through, so the log line and registration run only
        // when there is work. flatMap registers each credential as its own stream; errors are
        // handled per item, so one bad device does not stop the others.
        Observable<Boolean> subscribeOn = getOldCredentials().toObservable().filter(NonEmptyListPredicate.instance).doOnNext(OldDevicesLogger.instance).flatMapIterable(IdentityListMapper.instance).flatMap(new Function<IxnerexCredentials, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(final IxnerexCredentials credentials) {
                // a failed registration drops the stored credentials without failing the chain
                return DeviceRegistrationInteractor.this.registerDevice(credentials.getNetworkSSID(), credentials.getPassword()).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) {
                        deviceCredentialsRepository.deleteBySsid(credentials.getNetworkSSID());
                    }
                }).onErrorResumeNext(Observable.just(true));
            }
        }).subscribeOn(Schedulers.io());
        // switchIfEmpty ensures at least one true reaches syncAll, so its flatMap still runs when
        // there are no old credentials to register.
        return ObservableUtilsKt.emitTrueWhenCompletedObservable(subscribeOn).switchIfEmpty(Observable.just(true));
    }

    /**
     * Runs the device sync and token sync after old credentials are handled, pairing one value
     * from each through zip. syncDeviceTokens passes its errors on, so they are turned into false
     * here, while syncDevices already maps its own. Example: devices true and tokens failing give
     * true AND false, which is false.
     */
    public final Observable<Boolean> syncAll() {
        Observable<Boolean> subscribeOn = registerOldCredentials().flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Boolean bool) {
                return Observable.zip(DeviceRegistrationInteractor.this.syncDevices(), DeviceRegistrationInteractor.this.syncDeviceTokens().onErrorReturn(ZipErrorToFalseMapper.instance), BooleanAndCombiner.instance);
            }
        }).subscribeOn(Schedulers.io());
        return subscribeOn;
    }

    public final Observable<Boolean> verifyConnection() {
        // timeout raises an error if the next availability value, the first included, does not
        // arrive within the configured number of seconds. Each value, whether true or false, leads
        // to reading the selected SSID. An empty Maybe stops that branch, and otherwise the token
        // update runs and is followed by a token sync whether it returned true or false. Errors
        // from syncDeviceTokens are not caught here.
        Observable<Boolean> subscribeOn = this.networkVerifier.observeInternetAvailability().timeout(AppConfig.scanSettings.timeoutSeconds.intValue(), TimeUnit.SECONDS).flatMapMaybe(new Function<Boolean, Maybe<String>>() {
            @Override
            public Maybe<String> apply(Boolean bool) {
                return DeviceRegistrationInteractor.this.selectedDeviceRepository.observeSsid();
            }
        }).flatMap(new Function<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(String str) {
                return DeviceRegistrationInteractor.this.updateLastUsedTokenFor(str);
            }
        }).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Boolean bool) {
                return DeviceRegistrationInteractor.this.syncDeviceTokens();
            }
        }).subscribeOn(Schedulers.io());
        return subscribeOn;
    }

    /**
     * Fetches all examination tokens, invalidates the stored ones before saving the new list, and
     * emits true. Errors are logged but still reach the subscriber, unlike in syncDevices.
     */
    public final Observable<Boolean> syncDeviceTokens() {
        Observable<Boolean> subscribeOn = this.deviceService.getExaminationTokens().doOnNext(new Consumer<ArrayList<DeviceTokens>>() {
            @Override
            public void accept(ArrayList<DeviceTokens> arrayList) {
                deviceTokenRepository.invalidateTokens();
                deviceTokenRepository.saveTokens(arrayList);
            }
        }).map(TokenListToTrueMapper.instance).doOnNext(TokenSyncLogger.instance).doOnError(TokenSyncErrorLogger.instance).subscribeOn(Schedulers.io());
        return subscribeOn;
    }

    /**
     * Sends one delete request for all given SSIDs, each stripped of "BRA-", so "BRA-7" becomes
     * "7"; an empty input still calls deleteDevices with an empty list.
     */
    public final Observable<Boolean> unregisterDevices(List<String> devicesSsid) {
        MobileApi mobileApi = this.deviceService;
        ArrayList<DeviceForUnregister> arrayList = new ArrayList<>(devicesSsid.size());
        for (String str : devicesSsid) {
            arrayList.add(new DeviceForUnregister(str.replace("BRA-", "")));
        }
        // Local credentials are deleted only after the request emits a response, using the
        // original SSIDs with the prefix kept. If the request fails, nothing is deleted locally.
        Observable<Boolean> subscribeOn = ObservableUtilsKt.emitTrueWhenCompletedObservable(mobileApi.deleteDevices(arrayList).subscribeOn(Schedulers.io()).doOnNext(new UnregisterLogger(devicesSsid)).flatMapIterable(new UnregisteredSsidsMapper(devicesSsid)).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String str2) {
                deviceCredentialsRepository.deleteBySsid(str2);
            }
        }));
        return subscribeOn;
    }

    /**
     * Registers one device with its stripped SSID and password; success is logged with the full
     * SSID and mapped to true. Errors are logged and passed on, which registerOldCredentials
     * relies on to delete that credential.
     */
    public final Observable<Boolean> registerDevice(String deviceSsid, String devicePassword) {
        Observable<Boolean> map = this.deviceService.putDevice(new DeviceForRegister(deviceSsid.replace("BRA-", ""), devicePassword)).subscribeOn(Schedulers.io()).doOnNext(new RegisteredSsidLogger(deviceSsid)).doOnError(new RegisterErrorLogger(deviceSsid)).map(RegisterResponseMapper.instance);
        return map;
    }
}
