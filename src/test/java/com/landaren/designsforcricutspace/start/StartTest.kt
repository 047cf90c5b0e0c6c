/*
 * Tests SplashActivity through splashOpens(). It builds the splash, checks that nothing starts at
 * once, then waits until an activity is started. It asserts that at least 2000 ms of wall-clock
 * time passed and that the splash is finishing, then returns the intent, taken off the queue.
 * Without the onboarding flag the splash opens OnboardingActivity, and with it, MainActivity.
 */
package com.landaren.designsforcricutspace.start

import android.content.Intent
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.SplashActivity
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/** Job 1: the splash. */
class StartTest : AppTest() {

    /** The splash stays 2 s, then opens the next screen and closes. */
    private fun splashOpens(): Intent {
        val t0 = System.currentTimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // The elapsed time is measured with the real clock from just before the build.
        assertTrue(System.currentTimeMillis() - t0 >= 2000)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunOpensOnboardingHavingReadPremiumCountryAndDiscount() {
        storePremiumFlag()
        // These are reset to false and empty, so the checks below prove that the splash set them.
        Constants.discountEnabled = false
        Properties.userCountry = ""
        assertEquals(OnboardingActivity::class.java.name, splashOpens().component?.className)
        // The premium flag is read from the value stored in Room after the splash starts, so the
        // test waits for it.
        idleUntil { Constants.isPremiumUser }
        assertTrue(Constants.discountEnabled)
        // The country is expected to be the default time zone's id.
        assertEquals(TimeZone.getDefault().id, Properties.userCountry)
    }

    @Test
    fun onboardingDoneOpensMain() {
        storage.setOnboardingDone()
        assertEquals(MainActivity::class.java.name, splashOpens().component?.className)
    }
}
