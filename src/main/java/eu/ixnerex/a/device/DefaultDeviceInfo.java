/*
 * Empty final implementation of DeviceRecord that carries no data.
 */
package eu.ixnerex.a.device;

public final class DefaultDeviceInfo implements DeviceRecord {}
