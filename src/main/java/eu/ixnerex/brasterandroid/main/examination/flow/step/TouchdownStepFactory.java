/*
 * Builds TouchdownStep instances for dependency injection from a device controller provider and a
 * frame collector provider.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.device.DeviceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouchdownStepFactory implements Factory<TouchdownStep> {

    private final Provider<DeviceController> deviceControllerProvider;
    private final Provider<TouchdownFrameCollector> touchdownHolderProvider;

    public TouchdownStepFactory(Provider<DeviceController> deviceControllerProvider, Provider<TouchdownFrameCollector> touchdownHolderProvider) {
        this.deviceControllerProvider = deviceControllerProvider;
        this.touchdownHolderProvider = touchdownHolderProvider;
    }

    /**
     * Only stores the providers, and nothing is resolved until get.
     */
    public static TouchdownStepFactory create(Provider<DeviceController> deviceControllerProvider, Provider<TouchdownFrameCollector> touchdownHolderProvider) {
        return new TouchdownStepFactory(deviceControllerProvider, touchdownHolderProvider);
    }

    /**
     * Builds a step from ready values without using providers, and the constructor rejects null
     * arguments.
     */
    public static TouchdownStep newInstance(DeviceController deviceController, TouchdownFrameCollector touchdownHolder) {
        return new TouchdownStep(deviceController, touchdownHolder);
    }

    @Override public TouchdownStep get() {
        // Resolves both providers on every call and returns a new step each time.
        return newInstance(deviceControllerProvider.get(), touchdownHolderProvider.get());
    }
}
