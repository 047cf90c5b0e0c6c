package com.landaren.designsforcricutspace.home

import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.SplashActivity
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.ui.premium.PremiumSubsActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 11 with a config/android that holds only `subscription: true`. The Firebase stand-in reads its file once per
 * class loader; the distinct instrumentedPackages gives this class its own Robolectric sandbox, hence its own
 * stand-in that reads the file named here.
 */
@Config(instrumentedPackages = ["com.landaren.designsforcricutspace.home.configwithoutkeys"])
class ConfigMissingKeysTest : AppTest() {
    companion object {
        private const val KEY = "firebase.database.file"
        private val before = System.getProperty(KEY)

        @JvmStatic @BeforeClass
        fun pointAtConfigWithoutKeys() {
            val f = File.createTempFile("config-without-keys", ".json").apply { deleteOnExit() }
            f.writeText("""{"config": {"android": {"subscription": true}}}""")
            System.setProperty(KEY, f.path)
        }

        @JvmStatic @AfterClass
        fun restore() { if (before == null) System.clearProperty(KEY) else System.setProperty(KEY, before) }
    }

    @Test
    fun missingKeysFallBackToTheirDefaults() {
        Constants.discountEnabled = false // AppTest starts the two paywall flags at true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { Constants.discountEnabled && shadowOf(splash).peekNextStartedActivity() != null }

        Constants.freeCount = 7 // not 2, so the wait below sees the config arrive
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { Constants.freeCount == 2 && shadowOf(a).peekNextStartedActivity() != null }
        assertFalse(Constants.backBtnAvailableOnPremiumScreen)
        assertFalse(Constants.isContinueEnabledOnPaywall)
        assertTrue(Constants.isSubscriptionEnabled)
        assertEquals(PremiumSubsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
