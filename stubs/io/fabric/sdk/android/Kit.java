// Stand-in for Fabric's Kit (crash reporting host): a part registered with Fabric.with.
package io.fabric.sdk.android;

/**
 * Declares none of Fabric's abstract Kit methods, such as getVersion.
 */
public abstract class Kit {
}
