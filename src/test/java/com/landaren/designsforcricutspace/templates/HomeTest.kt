package com.landaren.designsforcricutspace.templates

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.ui.home.HomeFragment
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** Home screen as the user meets it: MainActivity with HomeFragment, sections and config loaded. */
abstract class HomeTest : AppTest() {
    lateinit var activity: MainActivity
    lateinit var home: HomeFragment
    val bucket = File("stubs/bucket/abtechsdk/SilhouetteStudio")

    fun startHome() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // config/android arrives (freeCount 3) and sends the unpaid user to the premium screen once
        idleUntil { opened(activity) == PremiumActivity::class.java.name }
        idleUntil { Constants.freeCount == 3 && home.binding.recycler.childCount > 2 }
    }

    /** Class name of the next started activity, consumed. */
    fun opened(act: Activity) = shadowOf(act).nextStartedActivity?.component?.className

    fun row(title: String): View =
        home.binding.recycler.children.first { it.findViewById<TextView>(R.id.tv_title).text == title }

    /** The thumbnail at a position of a section's strip. */
    fun thumb(title: String, pos: Int): View =
        row(title).findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(pos)!!.itemView

    fun badge(v: View) = v.findViewById<View>(R.id.ic_premium_temp).visibility

    /**
     * Waits for the document picker, answers it with a content Uri and checks what was written there.
     * (A file:// Uri fails under Robolectric on JDK 17: closing its descriptor needs java.io opened.)
     */
    fun answerPicker(act: Activity, title: String, expected: File) {
        var intent: Intent? = null
        idleUntil { picker(act).also { intent = it } != null }
        assertTrue(Regex("${title}_\\d{7}\\.zip").matches(intent!!.getStringExtra(Intent.EXTRA_TITLE)!!))
        val doc = Uri.parse("content://documents/picked.zip")
        val written = ByteArrayOutputStream()
        shadowOf(act.contentResolver).registerOutputStream(doc, written)
        shadowOf(act).receiveResult(intent, Activity.RESULT_OK, Intent().setData(doc))
        idleUntil { "Saving Successful!" in texts(act) }
        assertArrayEquals(expected.readBytes(), written.toByteArray())
    }

    /** The next document picker started for a result, skipping plain starts (they are queued there too). */
    fun picker(act: Activity): Intent? {
        while (true) {
            val i = shadowOf(act).nextStartedActivityForResult?.intent ?: return null
            if (i.action == Intent.ACTION_CREATE_DOCUMENT) return i
        }
    }

    /** Idles a while and checks that no picker was opened. */
    fun noPicker(act: Activity) {
        repeat(20) { idleUntil { true }; Thread.sleep(25) }
        assertNull(picker(act))
    }
}
