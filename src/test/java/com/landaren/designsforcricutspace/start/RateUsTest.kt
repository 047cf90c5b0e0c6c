/*
 * Tests the rating dialog that MainActivity shows by itself, driven by the launch counter under
 * APP_OPEN_TIME, which every start increments. Here the dialog appears at counts 4 and 7, but not
 * at 1 or 5, and not at 10 once the rated flag is set. rate() sets the stars and presses the yes
 * button. Zero stars keep the dialog open and show a hint. Three stars open the store listing, and
 * two show a thank-you toast. Both of those close the dialog and set the rated flag.
 */
package com.landaren.designsforcricutspace.start

import android.app.Dialog
import android.view.View
import android.widget.RatingBar
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.LocalStorage.APP_OPEN_TIME
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 10: the rating dialog that shows by itself. */
class RateUsTest : AppTest() {
    private val rated get() = storage.getBoolean("HasUserRatedKey")

    /** Starts MainActivity with the launch counter at [stored] (unset when null). */
    private fun startWith(stored: Int?): MainActivity {
        // A null leaves the key unset, so the start behaves as a first launch.
        stored?.let { storage.putInt(APP_OPEN_TIME, it) }
        return startMain()
    }

    private fun rate(dialog: Dialog, stars: Float) {
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = stars
        dialog.findViewById<View>(R.id.yesRatingDialog).performClick()
    }

    @Test
    fun showsOnFourthStartNoStarsHintsThreeStarsOpenTheStore() {
        val main = startWith(3)
        // Stored 3 plus this start gives 4, which is a count that shows the dialog.
        assertEquals(4, storage.getInt(APP_OPEN_TIME))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val hint = dialog.findViewById<View>(R.id.emptyStarsText)
        assertEquals(View.GONE, hint.visibility)
        // With zero stars the dialog stays open, the hint appears and the rated flag stays false.
        rate(dialog, 0f)
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, hint.visibility)
        assertFalse(rated)
        rate(dialog, 3f)
        assertEquals("market://details?id=com.landaren.designsforcricutspace", shadowOf(main).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        assertTrue(rated)
    }

    @Test
    fun showsOnSeventhStartFewerThanThreeStarsThankTheUser() {
        val main = startWith(6)
        val dialog = ShadowDialog.getLatestDialog()
        rate(dialog, 2f)
        assertEquals("Thank You For Your Rating. Your Rating is Submitted to the Play Store.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(dialog.isShowing)
        assertTrue(rated)
    }

    @Test
    fun launchCounterFirstStartStoresOneAndNoDialogOffTurnOrWhenRated() {
        // An unset counter is stored as 1 on the first start.
        startWith(null)
        assertEquals(1, storage.getInt(APP_OPEN_TIME))
        startWith(4)
        assertEquals(5, storage.getInt(APP_OPEN_TIME))
        storage.putBoolean("HasUserRatedKey", true)
        startWith(9)
        assertEquals(10, storage.getInt(APP_OPEN_TIME))
        // None of the three starts, at counts 1, 5 and 10, showed a dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
