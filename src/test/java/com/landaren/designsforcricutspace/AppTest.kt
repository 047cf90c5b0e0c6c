package com.landaren.designsforcricutspace

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.stubs.LocalS3Server
import com.landaren.designsforcricutspace.ui.home.CurrentTab
import com.landaren.designsforcricutspace.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Base of the app's tests: the bucket server runs, and the app's statics start as on a fresh start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {
    companion object {
        private val server: LocalS3Server by lazy { LocalS3Server.startAsS3Endpoint() }
    }

    @Before
    fun resetApp() {
        server.endpoint()
        Constants.isSubscriptionEnabled = false
        Constants.freeCount = 2
        Constants.isContinueEnabledOnPaywall = true
        Constants.backBtnAvailableOnPremiumScreen = true
        Constants.discountEnabled = true
        Constants.isPremiumUser = false
        HomeFragment.currentTab = CurrentTab.SVG
        BillingClient.store = BillingClient.UNPAID
    }

    @After
    fun closeDatabase() {
        // Lets posted store and database answers finish, so none is left half-way for the next test.
        shadowOf(Looper.getMainLooper()).idle()
        BillingClient.store = BillingClient.UNPAID
        AppDatabase.destroyInstance()
    }

    /** Runs the main looper until the condition holds, as the app's threads finish their work. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** The texts of the visible TextViews under the view, in drawing order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
