package com.landaren.designsforcricutspace.start

import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val storage get() = LocalStorage(RuntimeEnvironment.getApplication())

/** Stores the premium flag in Room (table prefdata), off the main thread as Room wants. */
fun storePremiumFlag() =
    Thread { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).daoPref().updatePrefData(true) }
        .apply { start(); join() }

/**
 * Starts MainActivity as the splash would. Its config listener sends a non-premium user to the
 * premium screen: that intent is awaited, checked and dropped. A pro user (stored flag, and the
 * flag the splash read) waits for the config instead.
 */
fun AppTest.startMain(pro: Boolean = false): MainActivity {
    if (pro) { storePremiumFlag(); Constants.isPremiumUser = true }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    if (pro) idleUntil { Constants.freeCount == 3 } else {
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
    return main
}
