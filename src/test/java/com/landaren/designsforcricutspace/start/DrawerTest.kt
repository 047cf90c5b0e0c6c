/*
 * Robolectric tests for MainActivity's side drawer. Each test starts the activity through
 * startMain, which for a non-pro user has already taken the premium-screen intent off the queue,
 * and then opens the drawer with menu() before it touches any item. menu() clicks the icon, then
 * advances the main looper and draws the decor view one step at a time, so the slide and the
 * content scaling really move forward. tap() clicks a view and takes the next started intent. It
 * returns null when the click started nothing, and the rating and pro checks depend on that.
 */
package com.landaren.designsforcricutspace.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.views.navigationView.Advance3DDrawerLayout
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 9: the drawer of MainActivity. */
class DrawerTest : AppTest() {
    /**
     * Each test assigns main before it calls menu, tap or label. Reading it earlier throws,
     * because it is lateinit.
     */
    private lateinit var main: MainActivity

    /** Taps the menu icon and lets the slide run: Robolectric draws no frames, so the test draws them. */
    private fun menu() {
        main.findViewById<View>(R.id.menuIcon).performClick()
        val screen = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // There are 60 steps of 16 ms each, so the clock moves 960 ms in all, with one draw per
        // step. The canvas is only 1x1 because the pixels are never read.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.window.decorView.draw(screen)
        }
    }

    private fun tap(id: Int): Intent? {
        main.findViewById<View>(id).performClick()
        // nextStartedActivity takes the intent off the queue, so each tap sees only what its own
        // click started.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * The text is read again on every access, so it shows the button's state after the drawer has
     * opened.
     */
    private val label get() = main.findViewById<TextView>(R.id.upgradeProText).text.toString()

    @Test
    fun menuIconOpensAndClosesTheDrawerWithContentScaledTo90() {
        main = startMain()
        val drawer = main.findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)
        val content = main.findViewById<View>(R.id.fragment_container_view)
        menu()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // Open scales the content to 0.9 and closed returns it to 1. The 0.001 tolerance allows
        // for float rounding.
        assertEquals(0.9f, content.scaleX, 0.001f)
        menu()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(1f, content.scaleX, 0.001f)
    }

    @Test
    fun itemsOpenPremiumMailTwitterAndRating() {
        main = startMain()
        menu()
        assertEquals("Upgrade To Pro", label)
        assertEquals(PremiumActivity::class.java.name, tap(R.id.upgradeToProNavBtn)?.component?.className)
        // Support wraps the mail intent in a chooser, so the SENDTO intent is taken from
        // EXTRA_INTENT.
        val chooser = tap(R.id.supportNavBtn)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("Version : 1.0"))
        val twitter = tap(R.id.twitterIconNavBar)!!
        assertEquals(Intent.ACTION_VIEW, twitter.action)
        assertEquals("https://twitter.com", twitter.dataString)
        storage.putBoolean("HasUserRatedKey", true) // the drawer asks even a user who rated
        // A null here means rate us started no activity. It shows the rating dialog instead, which
        // is checked next.
        assertNull(tap(R.id.rateUsNavBtn))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.ratingBar))
    }

    @Test
    fun proUserReadsProUserAndUpgradeDoesNothing() {
        main = startMain(pro = true)
        menu()
        assertEquals("Pro User", label)
        // For a pro user the upgrade item starts no activity at all.
        assertNull(tap(R.id.upgradeToProNavBtn))
    }
}
