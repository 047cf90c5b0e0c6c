/*
 * Drives MainActivity under Robolectric and checks the home catalogue through the visible texts of
 * its views. Each test starts the activity, waits for section rows, then compares titles in both
 * the section list and the category strip. Tab clicks, the sort popup and View all are fired
 * directly, and started activities are read back from the activity shadow.
 */
package com.landaren.designsforcricutspace.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.R.id.glide_custom_view_target_tag
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.FragmentHomeBinding
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.ui.categories.TabbedCategoryActivity
import com.landaren.designsforcricutspace.ui.categories.TabbedTemplatesFragment
import com.landaren.designsforcricutspace.ui.home.HomeFragment
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Jobs 4, 5, 8 and 11: the home catalogue, its sort menu, View all, and the remote config. */
class HomeCatalogueTest : AppTest() {
    /**
     * Section titles in the SVG tab's unsorted order; the pager test also uses it as the page
     * order, index n naming page n.
     */
    private val byIndex = listOf("Animal Designs", "Quote Designs", "Flower Designs", "Holiday Designs")

    /** Starts MainActivity and waits until the sections show. */
    private fun startMain(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sections load off the main thread, so setup alone can return before any row exists.
        idleUntil { home(a).recycler.childCount > 0 }
        return a
    }

    private fun home(a: MainActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as HomeFragment).binding

    private fun assertSections(a: MainActivity, want: List<String>) {
        // Every section row also shows a "View all" label, which is dropped so only titles are
        // compared.
        val shown = { texts(home(a).recycler).filter { it != "View all" } }
        // A timeout is swallowed here so the assertion below fails with the actual list instead of
        // a bare timeout message.
        runCatching { idleUntil(3000) { shown() == want } }
        assertEquals(want, shown())
        assertEquals(want, texts(home(a).categoriesRecycler))
    }

    /** Each thumbnail of the section's row, scrolled into view: its bucket path and whether it has the badge. */
    private fun assertThumbnails(h: FragmentHomeBinding, folder: String, count: Int) {
        val row = h.recycler.getChildAt(0).findViewById<RecyclerView>(R.id.recycler)
        val shown = (0 until row.adapter!!.itemCount).map { i ->
            row.scrollToPosition(i)
            idleUntil { row.findViewHolderForAdapterPosition(i) != null }
            val v = row.findViewHolderForAdapterPosition(i)!!.itemView
            val tag = v.findViewById<View>(R.id.thumbImage).getTag(glide_custom_view_target_tag).toString()
            // The image loader's tag holds the requested path; the group keeps the part from the
            // folder name through ".png".
            Regex("/abtechsdk/SilhouetteStudio/(\\S+?\\.png)").find(tag)!!.groupValues[1] to
                (v.findViewById<View>(R.id.ic_premium_temp).visibility == View.VISIBLE)
        }
        // For count 6 this is 1.png to 6.png, with 1 to 3 unbadged and 4 to 6 badged.
        val want = (1..count).map { "$folder/Thumbnails/$it.png" to (it > 3) }
        assertEquals(want.take(3), shown.take(3))
        // Only the three free thumbnails are checked in position; the badged rest are compared
        // after sorting by path.
        assertEquals(want.drop(3), shown.drop(3).sortedBy { it.first })
    }

    private fun sortBy(a: MainActivity, item: Int) {
        home(a).sortByLayout.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun homeShowsEachTabsSectionsWithFreeThumbnailsFirst() {
        val a = startMain()
        val h = home(a)
        assertEquals(listOf("SVG FILES", "MONOGRAMS", "SHAPES", "STICKERS"), texts(h.topRecycler))
        assertSections(a, byIndex)
        assertThumbnails(h, "SVG/Animals", 6)

        val tabs = listOf(
            listOf("Classic Monograms", "Floral Monograms"), listOf("Geometric Shapes", "Frames"),
            listOf("Planner Stickers"), byIndex,
        )
        // Tabs are visited as 1, 2, 3 and then 0, so the last pass checks that returning to the
        // SVG tab restores its sections.
        for ((tab, sections) in listOf(1, 2, 3, 0).zip(tabs)) {
            h.topRecycler.getChildAt(tab).performClick()
            assertSections(a, sections)
            // Search shows only on tabs 0 and 1, the sort control only on tab 0.
            assertEquals(if (tab < 2) View.VISIBLE else View.GONE, h.searchLayout.visibility)
            assertEquals(if (tab == 0) View.VISIBLE else View.GONE, h.sortByLayout.visibility)
            if (tab == 1) assertThumbnails(h, "Monograms/Classic", 5)
        }
    }

    @Test
    fun sortMenuOrdersSectionsAndIsReadAgainOnNextStart() {
        val storage = LocalStorage(ApplicationProvider.getApplicationContext())
        storage.storePersonalizedCategories("Quotes,Flowers")
        val picked = listOf("Quote Designs", "Flower Designs", "Animal Designs", "Holiday Designs")
        val a = startMain()
        // Stored names lead in their stored order and the remaining sections follow.
        assertSections(a, picked)

        sortBy(a, R.id.recent)
        assertSections(a, byIndex)
        assertEquals("Recent", home(a).personalizedText.text.toString())
        // Choosing Recent clears the personalized flag in storage, not just the shown order.
        assertFalse(storage.isPersonalized)

        val b = startMain()
        assertEquals("Recent", home(b).personalizedText.text.toString())
        assertSections(b, byIndex)
        sortBy(b, R.id.personalized)
        assertSections(b, picked)
        assertEquals("Personalized", home(b).personalizedText.text.toString())
        assertTrue(storage.isPersonalized)
    }

    @Test
    fun personalizedOrderSkipsUnknownNamesAndKeepsTheRestInOrder() {
        LocalStorage(ApplicationProvider.getApplicationContext()).storePersonalizedCategories("Holidays,Nope,Quotes")
        // The unknown "Nope" is skipped while the known names keep their stored order at the top.
        assertSections(startMain(), listOf("Holiday Designs", "Quote Designs", "Flower Designs", "Animal Designs"))
    }

    @Test
    fun viewAllOpensPagerOverTheTabsCategoriesAtThatOne() {
        val a = startMain()
        // Child 2 is the third section, Flower Designs, so the extra catId must be 2.
        home(a).recycler.getChildAt(2).findViewById<View>(R.id.viewAllBtn).performClick()
        val intent = generateSequence { shadowOf(a).nextStartedActivity }
            .first { it.component!!.className != PremiumActivity::class.java.name }
        assertEquals(TabbedCategoryActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("catId", -1))

        val t = Robolectric.buildActivity(TabbedCategoryActivity::class.java, intent).setup().get()
        val pager = t.findViewById<ViewPager>(R.id.viewPager)
        val label = t.findViewById<TextView>(R.id.categoryName)
        idleUntil { pager.adapter != null }
        assertEquals(2, pager.currentItem)
        assertEquals("Flower Designs", label.text.toString())
        assertEquals(4, pager.adapter!!.count)
        // Page counts by index are 6, 6, 5 and 5; reversed order visits pages 3 down to 0.
        for ((n, count) in listOf(6L, 6L, 5L, 5L).withIndex().reversed()) {
            pager.currentItem = n
            idleUntil { true } // one pass of the main looper
            assertEquals(byIndex[n], label.text.toString())
            val page = t.supportFragmentManager.fragments.filterIsInstance<TabbedTemplatesFragment>()
                .single { it.categoryModel!!.displayName == byIndex[n] }.binding.templatesRecycler
            assertEquals(2, (page.layoutManager as GridLayoutManager).spanCount)
            assertEquals(count.toInt(), page.adapter!!.itemCount)
        }
        t.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(t.isFinishing)
    }

    @Test
    fun remoteConfigSetsLimitsAndSendsNonPremiumUserToPremiumScreen() {
        // The opposite of what config/android holds, so each value must come from the config.
        Constants.isSubscriptionEnabled = true
        Constants.backBtnAvailableOnPremiumScreen = false
        Constants.isContinueEnabledOnPaywall = false
        val a = startMain()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(3, Constants.freeCount)
        assertFalse(Constants.isSubscriptionEnabled)
        assertTrue(Constants.backBtnAvailableOnPremiumScreen)
        assertTrue(Constants.isContinueEnabledOnPaywall)
        // With subscriptions disabled by the config, the free user is sent to PremiumActivity
        // rather than the subscription screen.
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
