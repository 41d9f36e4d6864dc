/*
 * Supplies DeviceConfig through Dagger's Factory interface by calling
 * DeviceModule.provideDeviceTweaks with the black-frame checker, image creator, app settings and
 * token gateway, each fetched from its Provider on every get(). The result passes through a null
 * check. Static create and provideDeviceTweaks allow use without holding a factory instance.
 */
package eu.ixnerex.brasterandroid.injection.provider;

import eu.ixnerex.brasterandroid.devicetoken.repository.ExaminationTokenGateway;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.blackframe.BlackFrameChecker;
import eu.ixnerex.device.DeviceConfig;
import eu.ixnerex.image.model.ImageCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceTweaksFactory implements Factory<DeviceConfig> {
    private final DeviceModule module;
    private final Provider<BlackFrameChecker> cooldownDetector;
    private final Provider<ImageCreator> imageFactory;
    private final Provider<AppSettings> debugSettings;
    /**
     * The single gateway fetched from this Provider is passed by the module into three separate
     * DeviceConfig parameters.
     */
    private final Provider<ExaminationTokenGateway> deviceProxyRepository;

    public DeviceTweaksFactory(DeviceModule module, Provider<BlackFrameChecker> cooldownDetector, Provider<ImageCreator> imageFactory, Provider<AppSettings> debugSettings, Provider<ExaminationTokenGateway> deviceProxyRepository) {
        this.module = module;
        this.cooldownDetector = cooldownDetector;
        this.imageFactory = imageFactory;
        this.debugSettings = debugSettings;
        this.deviceProxyRepository = deviceProxyRepository;
    }

    public static DeviceTweaksFactory create(DeviceModule module, Provider<BlackFrameChecker> cooldownDetector, Provider<ImageCreator> imageFactory, Provider<AppSettings> debugSettings, Provider<ExaminationTokenGateway> deviceProxyRepository) {
        return new DeviceTweaksFactory(module, cooldownDetector, imageFactory, debugSettings, deviceProxyRepository);
    }

    public static DeviceConfig provideDeviceTweaks(DeviceModule instance, BlackFrameChecker cooldownDetector, ImageCreator imageFactory, AppSettings debugSettings, ExaminationTokenGateway deviceProxyRepository) {
        // Throws NullPointerException if the module returns null; provideDeviceTweaks always
        // constructs a new config, so that cannot happen with this module.
        return Preconditions.checkNotNull(instance.provideDeviceTweaks(cooldownDetector, imageFactory, debugSettings, deviceProxyRepository),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceConfig get() {
        // Each call yields a new DeviceConfig, and the debug settings are read at that moment
        // rather than when the factory was created.
        return provideDeviceTweaks(module, cooldownDetector.get(), imageFactory.get(), debugSettings.get(), deviceProxyRepository.get());
    }
}
