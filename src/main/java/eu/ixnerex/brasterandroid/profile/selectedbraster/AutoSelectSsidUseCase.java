package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import h.b.i0.g_2;
import h.b.l_2;

import j.f0.d.k_2;

/**
 * Picks the device automatically when the choice is unambiguous.
 */
public final class AutoSelectSsidUseCase {
    private final SelectedIxnerexRepository selectedIxnerexRepository;
    private final DeviceCredentialsStore deviceCredentialsRepository;
    private final ExaminerInteractor examinerContext;

    public AutoSelectSsidUseCase(
            SelectedIxnerexRepository selectedIxnerexRepository,
            DeviceCredentialsStore deviceCredentialsRepository,
            ExaminerInteractor examinerContext) {
        k_2.b(selectedIxnerexRepository, "selectedIxnerexRepository");
        k_2.b(deviceCredentialsRepository, "deviceCredentialsRepository");
        k_2.b(examinerContext, "examinerContext");
        this.selectedIxnerexRepository = selectedIxnerexRepository;
        this.deviceCredentialsRepository = deviceCredentialsRepository;
        this.examinerContext = examinerContext;
    }

    // Stores the SSID only when exactly one device is known.
    public final l_2<Boolean> autoSelectDevice() {
        l_2 autoSelected = this.examinerContext.getCredentials().b(
                this.deviceCredentialsRepository.getAll().a(SingleDeviceFilter.INSTANCE)
                        .d(SingleDeviceExtractor.INSTANCE)
                        .d(new g_2<IxnerexCredentials>() {
                            @Override
                            public final void a(IxnerexCredentials device) {
                                n.a.a.a("Automatically selected device SSID: " + device.getNetworkSSID());
                                // Storing blocks on the selected unit id and writes at once, as a
                                // side effect inside the stream.
                                selectedIxnerexRepository.storeSsid(device.getNetworkSSID());
                            }
                        })).d(MapToTrue.INSTANCE);
        k_2.a(autoSelected, "examinerContext.selected\u2026            .map { true }");
        return autoSelected;
    }
}
