/*
 * Static setters that fill fields of an already built ExaminationSendingService, one dependency
 * per method, with no checks; a method or parameter name can differ from the field it fills.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;

public final class ExaminationSendingService_MembersInjector {

    public static void injectDevicesSynchronizer(ExaminationSendingService instance, DeviceRegistrationInteractor devicesSynchronizer) {
        instance.devicesSynchronizer = devicesSynchronizer;
    }

    public static void injectNetworkService(ExaminationSendingService instance, ExaminationRepository networkService) {
        // The ExaminationRepository goes into examinationsProvider.
        instance.examinationsProvider = networkService;
    }

    public static void injectUnsentRepository(ExaminationSendingService instance, UnsentExaminationRepository unsentRepository) {
        instance.unsentExaminationRepository = unsentRepository;
    }

    public static void injectExaminationStore(ExaminationSendingService instance, ExaminationUploader examinationStore) {
        // The uploader goes into examinationSender.
        instance.examinationSender = examinationStore;
    }

    public static void injectProgress(ExaminationSendingService instance, ExaminationProgress progress) {
        // The ExaminationProgress goes into sendingProgressBus.
        instance.sendingProgressBus = progress;
    }

    public static void injectSettings(ExaminationSendingService instance, AppSettings settings) {
        // The AppSettings go into debugSettings.
        instance.debugSettings = settings;
    }
}
