/*
 * Tests PersonalizationActivity's tag picker. open() builds the activity and waits until the tag
 * container has children, and tap() toggles tags by their position. leavesWith() presses a leaving
 * button, then checks the stored category string, the onboarding flag, the start of MainActivity
 * and that the screen is finishing.
 */
package com.landaren.designsforcricutspace.start

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.tagView.TagContainerLayout
import com.landaren.designsforcricutspace.ui.onboarding.PersonalizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 3: personalization. */
class PersonalizationTest : AppTest() {
    private lateinit var a: PersonalizationActivity
    private lateinit var tags: TagContainerLayout

    private fun open() {
        a = Robolectric.buildActivity(PersonalizationActivity::class.java).setup().get()
        tags = a.findViewById(R.id.tagView)
        // The tags appear only after setup, so tapping before this wait would find no child views.
        idleUntil { tags.childCount > 0 }
    }

    private fun tap(vararg positions: Int) = positions.forEach { tags.getChildAt(it).performClick() }

    /** Stores [picked], marks onboarding done, opens MainActivity and closes. */
    private fun leavesWith(button: Int, picked: String) {
        a.findViewById<View>(button).performClick()
        assertEquals(picked, storage.personalizedCategories)
        assertTrue(storage.isOnBoardingDone)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun catalogueNamesAreTagsTapTogglesAndContinueStoresThePicks() {
        open()
        assertEquals(listOf("Flowers", "Animals", "Holidays", "Quotes"), texts(tags))
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressBar).visibility)
        // Tag 0 is tapped twice, so it ends unselected. Selected tags show white text and
        // unselected ones black, which leaves Animals and Quotes picked.
        tap(0, 1, 3, 0)
        assertEquals(listOf(Color.BLACK, Color.WHITE, Color.BLACK, Color.WHITE),
            (0..3).map { (tags.getChildAt(it) as TextView).currentTextColor })
        // The picks are stored joined by commas, with no spaces, in tag order.
        leavesWith(R.id.continueBtn, "Animals,Quotes")
    }

    @Test
    fun continueWithNoTagPickedStoresEmpty() {
        // This earlier value is overwritten with an empty string when Continue is pressed with
        // nothing picked.
        storage.storePersonalizedCategories("Flowers")
        open()
        leavesWith(R.id.continueBtn, "")
    }

    @Test
    fun skipStoresEmptyEvenWithPicks() {
        open()
        tap(2)
        // Skip stores nothing even though tag 2 was picked.
        leavesWith(R.id.skipText, "")
    }
}
