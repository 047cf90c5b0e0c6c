/*
 * Checks that OnboardingActivity's pager and tab dots move together through four pages as Continue
 * is clicked, and collects each page's title and description. One more click on the last page must
 * start PersonalizationActivity and finish the onboarding screen.
 */
package com.landaren.designsforcricutspace.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.ui.onboarding.OnboardingActivity
import com.landaren.designsforcricutspace.ui.onboarding.PersonalizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2: onboarding. */
class OnboardingTest : AppTest() {

    @Test
    fun fourPagesWithDotsContinueStepsThenOpensPersonalization() {
        val a = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        val tabs = a.findViewById<TabLayout>(R.id.tabs)
        val next = a.findViewById<View>(R.id.continueBtn)
        assertEquals(4, tabs.tabCount)
        // Page 0 is read without a click, and each later page follows one Continue click. Idling
        // the looper lets the pager and the tabs settle before they are compared.
        val pages = (0..3).map { page ->
            if (page > 0) next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            assertEquals(page, tabs.selectedTabPosition)
            // peek leaves the queue as it is. No activity may start while pages remain.
            assertNull(shadowOf(a).peekNextStartedActivity())
            a.findViewById<TextView>(R.id.onBoardingTitle).text.toString() to
                a.findViewById<TextView>(R.id.onBoardingDescription).text.toString()
        }
        assertEquals(listOf(
            "Craft Space" to "Welcome to Craft Space, the ultimate destination for Craft Lovers",
            "SVG, Stickers & More" to "Discover a vast collection of editable SVGs, Shapes, Monograms, Stickers, and Watercolors",
            "Easy Customizing" to "Customize existing designs or effortlessly create your own, no prior experience required",
            "Our Satisfied Customers" to "Our app is adored by users worldwide"
        ), pages)
        // This fifth Continue click, made on page 3, is the one that leaves onboarding.
        next.performClick()
        assertEquals(PersonalizationActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(a.isFinishing)
    }
}
