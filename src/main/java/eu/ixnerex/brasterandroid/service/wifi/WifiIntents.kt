package eu.ixnerex.brasterandroid.service.wifi

import android.content.Intent
import eu.ixnerex.brasterandroid.r.wifi.WifiSettingsKt

// The system Wi-Fi settings, where the network switching that drops the device network is set.
fun connectionSettingsIntent(): Intent = WifiSettingsKt.wifiSettingsIntent()
