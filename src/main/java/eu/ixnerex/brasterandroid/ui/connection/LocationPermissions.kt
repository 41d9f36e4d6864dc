/*
 * Forwards DeviceConnectionActivity's permission request and its permission result callback to
 * LocationPermissionHelper. JvmName lets Java call them as LocationPermissions methods that take
 * the activity as their first argument.
 */
@file:JvmName("LocationPermissions")

package eu.ixnerex.brasterandroid.ui.connection

// The permission calls DeviceConnectionActivity makes, handed to LocationPermissionHelper.

fun DeviceConnectionActivity.initializePermissionsWithPermissionCheck() =
    LocationPermissionHelper.requestLocationPermission(this)

fun DeviceConnectionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) =
    LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
