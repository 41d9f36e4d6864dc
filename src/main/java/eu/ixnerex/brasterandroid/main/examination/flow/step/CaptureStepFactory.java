/*
 * Builds CaptureStep instances for dependency injection from four providers, resolving every
 * provider on each get, so each new step receives whatever the providers hand out at that moment.
 * create only wraps the providers, while newInstance builds a step directly from ready values.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.device.DeviceController;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CaptureStepFactory implements Factory<CaptureStep> {

    private final Provider<DeviceController> deviceControllerProvider;
    private final Provider<TouchdownFrameCollector> touchdownHolderProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    /**
     * Supplies the step's progressTotal; get unboxes this Integer, so a null value throws
     * NullPointerException there.
     */
    private final Provider<Integer> progressTotalProvider;

    public CaptureStepFactory(Provider<DeviceController> deviceControllerProvider,
                              Provider<TouchdownFrameCollector> touchdownHolderProvider,
                              Provider<Scheduler> ioSchedulerProvider,
                              Provider<Integer> progressTotalProvider) {

        this.deviceControllerProvider = deviceControllerProvider;
        this.touchdownHolderProvider = touchdownHolderProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.progressTotalProvider = progressTotalProvider;
    }

    /**
     * Works the same as the constructor, and no provider is called until get.
     */
    public static CaptureStepFactory create(Provider<DeviceController> deviceControllerProvider,
                                            Provider<TouchdownFrameCollector> touchdownHolderProvider,
                                            Provider<Scheduler> ioSchedulerProvider,
                                            Provider<Integer> progressTotalProvider) {

        return new CaptureStepFactory(deviceControllerProvider,
                touchdownHolderProvider,
                ioSchedulerProvider,
                progressTotalProvider);

    }

    /**
     * Skips the providers, and the CaptureStep constructor rejects a null controller, collector or
     * scheduler.
     */
    public static CaptureStep newInstance(DeviceController deviceController,
                                          TouchdownFrameCollector touchdownHolder,
                                          Scheduler ioScheduler,
                                          int progressTotal) {

        return new CaptureStep(deviceController,
                touchdownHolder,
                ioScheduler,
                progressTotal);

    }

    @Override
    public CaptureStep get() {
        // Calls all four providers in parameter order, so a provider that throws stops
        // construction before the step exists.
        return newInstance(deviceControllerProvider.get(),
                touchdownHolderProvider.get(),
                ioSchedulerProvider.get(),
                progressTotalProvider.get());
    }
}
