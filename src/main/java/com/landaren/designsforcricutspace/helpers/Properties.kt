/*
 * Holds app-wide values: the device country read at first access, a list of time zone ids, the
 * folder for downloaded designs, fixed web links and a preference key.
 */
package com.landaren.designsforcricutspace.helpers

import java.util.Locale

object Properties {
    /**
     * This is mutable, so other code can replace the locale-derived value after startup.
     */
    var userCountry: String = Locale.getDefault().country
    val premiumLocales = mutableListOf(
        "Europe/Berlin", "Australia/Perth",
        "Australia/Eucla", "Australia/Adelaide",
        "Australia/Darwin", "Australia/Brisbane",
        "Australia/Sydney", "Australia/Lord_Howe",
        "Pacific/Honolulu", "America/Adak",
        "America/Anchorage", "America/Metlakatla",
        "America/Los_Angeles", "America/Phoenix",
        "America/Denver", "America/Chicago", "America/New_York"
    )

    /**
     * This is evaluated when the object is first touched, so MyApplication.onCreate must already
     * have set instance by then.
     */
    val storagePath = "${MyApplication.instance.applicationContext.getExternalFilesDir(null)}/Design"
    const val privacyPolicyUrl = "https://studio.example/privacy-policy"
    const val termsOfServiceUrl = "https://studio.example"
    const val twitterUrl = "https://twitter.com"
    const val hasUserRated_Key = "HasUserRatedKey"
}
