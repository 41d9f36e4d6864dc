/*
 * Marker interface with no members, implemented by device info and image frame records.
 */
package eu.ixnerex.a.device;

public interface DeviceRecord {}
