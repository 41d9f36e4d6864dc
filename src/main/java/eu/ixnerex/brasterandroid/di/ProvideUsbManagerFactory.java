/*
 * Factory for UsbManager from AppModule.createUsbManager. Each get() calls the module anew, and a
 * null throws NullPointerException, so injection fails at once instead of later at first use.
 */
package eu.ixnerex.brasterandroid.di;

import android.hardware.usb.UsbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUsbManagerFactory implements Factory<UsbManager> {
	private final AppModule component;

	public ProvideUsbManagerFactory(AppModule component) {
		this.component = component;
	}

	public static ProvideUsbManagerFactory create(AppModule component) {
		return new ProvideUsbManagerFactory(component);
	}

	public static UsbManager provideUsbManager(AppModule component) {
		UsbManager usbManager = component.createUsbManager();
		Preconditions.checkNotNull(usbManager, "Cannot return null from a non-@Nullable @Provides method");
		return usbManager;
	}

	@Override
	public UsbManager get() {
		return provideUsbManager(component);
	}
}
