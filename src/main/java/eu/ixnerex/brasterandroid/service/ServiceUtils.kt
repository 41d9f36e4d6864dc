/*
 * Checks whether a service class is running by matching its name against every service
 * ActivityManager reports, and starts or stops it only when that check allows.
 */
@file:JvmName("ServiceUtils")

package eu.ixnerex.brasterandroid.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE asks for the full list, so no running service is cut off before the name
    // match.
    return manager
        .getRunningServices(Integer.MAX_VALUE)
        .any { serviceClass.name == it.service.className }
}

fun Context.startServiceIfNotRunning(serviceClass: Class<*>) {
    if (!isServiceRunning(serviceClass)) {
        Intent(this, serviceClass).also {
            startService(it)
        }
    }
}

fun Context.stopServiceIfIsRunning(serviceClass: Class<*>) {
    if (isServiceRunning(serviceClass)) {
        Intent(this, serviceClass).also {
            stopService(it)
        }
    }
}
