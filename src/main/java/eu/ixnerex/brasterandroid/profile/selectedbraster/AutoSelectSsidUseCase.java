/*
 * Decides which device counts as selected. Credentials the examiner already holds win; otherwise
 * the stored device credentials are used, but only when there is exactly one. In that fallback the
 * device's SSID is stored through SelectedIxnerexRepository before the result is mapped to true.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

public final class AutoSelectSsidUseCase {
    private final SelectedIxnerexRepository selectedIxnerexRepository;
    private final DeviceCredentialsStore deviceCredentialsRepository;
    private final ExaminerInteractor examinerContext;

    public AutoSelectSsidUseCase(
            SelectedIxnerexRepository selectedIxnerexRepository,
            DeviceCredentialsStore deviceCredentialsRepository,
            ExaminerInteractor examinerContext) {
        Intrinsics.checkParameterIsNotNull(selectedIxnerexRepository, "selectedIxnerexRepository");
        Intrinsics.checkParameterIsNotNull(deviceCredentialsRepository, "deviceCredentialsRepository");
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");
        this.selectedIxnerexRepository = selectedIxnerexRepository;
        this.deviceCredentialsRepository = deviceCredentialsRepository;
        this.examinerContext = examinerContext;
    }

    // Stores the SSID only when exactly one device is known.
    public final Maybe<Boolean> autoSelectDevice() {
        // getAll() is called while the chain is built, even when the examiner has credentials, but
        // its result is subscribed to only if getCredentials completes empty. With two stored
        // devices SingleDeviceFilter fails, the Maybe completes empty and nothing is stored. With
        // one device, first() yields it.
        Maybe autoSelected = this.examinerContext.getCredentials().switchIfEmpty(
                this.deviceCredentialsRepository.getAll().filter(SingleDeviceFilter.INSTANCE)
                        .map(SingleDeviceExtractor.INSTANCE)
                        .doOnSuccess(new Consumer<IxnerexCredentials>() {
                            @Override
                            public final void accept(IxnerexCredentials device) {
                                timber.log.Timber.d("Automatically selected device SSID: " + device.getNetworkSSID());
                                // doOnSuccess runs before the outer map, so the SSID is stored
                                // before true is emitted. An exception thrown by storeSsid becomes
                                // an error of the returned Maybe.
                                selectedIxnerexRepository.storeSsid(device.getNetworkSSID());
                            }
                        })).map(MapToTrue.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(autoSelected, "examinerContext.selected\u2026            .map { true }");
        return autoSelected;
    }
}
