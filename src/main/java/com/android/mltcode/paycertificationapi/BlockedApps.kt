/*
 * Apps whose notifications reach the watch only when the user switched them on one by one:
 * system and store services that post status notices rather than messages.
 */
package com.android.mltcode.paycertificationapi

object BlockedApps {
    val blackListByPackageName: Set<String> = setOf(
        "com.android.vending",
        "com.google.android.gms",
        "com.android.providers.downloads",
        "com.android.settings",
        "com.android.bluetooth",
        "com.google.android.apps.photos",
        "com.google.android.youtube"
    )
}
