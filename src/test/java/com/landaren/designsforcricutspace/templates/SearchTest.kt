package com.landaren.designsforcricutspace.templates

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.ui.home.adapters.TemplatesParentAdapter
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import com.landaren.designsforcricutspace.ui.search.model.SearchTagsModel
import com.landaren.designsforcricutspace.ui.search.model.Tag
import com.landaren.designsforcricutspace.ui.search.presentation.SearchAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Job 6: searching templates by tag on the home screen. */
class SearchTest : HomeTest() {

    /** Types into the search field, checks the suggestions and picks the tag. */
    private fun pick(typed: String, tag: String) {
        val edit = home.binding.searchEdit
        edit.requestFocus()
        edit.setText(typed)
        val suggested = { (0 until edit.adapter.count).map { edit.adapter.getItem(it).toString() } }
        idleUntil { suggested().all { it.startsWith(typed) } }
        assertEquals(listOf(tag), suggested())
        // the suggestion list is a ListView over the field's adapter (Robolectric keeps the popup shut:
        // it reports the window GONE), so the pick is the field's item click on that adapter
        edit.onItemClickListener.onItemClick(ListView(activity).apply { adapter = edit.adapter }, null, 0, 0)
    }

    /** The result cells, once the 3-column grid shows them. */
    private fun results(count: Int): List<View> {
        val rv = home.binding.recycler
        idleUntil { rv.adapter is SearchAdapter && rv.adapter!!.itemCount == count && rv.childCount == count }
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        return rv.children.toList()
    }

    /** What Glide was asked to load into the result's thumbnail. */
    private fun thumbnail(v: View) = DrawableImageViewTarget(v.findViewById(R.id.thumbImage)).request.toString()

    @Test
    fun svgTagShowsEachMatchingTemplateWithItsOwnThumbnailBadgeAndTemplate() {
        startHome()
        idleUntil { home.allSvgTagsOfApp.isNotEmpty() }
        pick("ro", "rose")
        val (one, four) = results(2)
        assertTrue(thumbnail(one).contains("SilhouetteStudio/SVG/Flowers/Thumbnails/1.png"))
        assertTrue(thumbnail(four).contains("SilhouetteStudio/SVG/Flowers/Thumbnails/4.png"))
        assertEquals(View.GONE, badge(one))
        assertEquals(View.VISIBLE, badge(four))
        four.performClick()
        assertEquals(PremiumActivity::class.java.name, opened(activity))
        one.performClick()
        answerPicker(activity, "Flower Designs", File(bucket, "SVG/Flowers/1.zip"))
    }

    @Test
    fun monogramResultComesFromTheMonogramsFolder() {
        startHome()
        home.binding.topRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { home.allMonogramTagsOfApp.isNotEmpty() && "Floral Monograms" in texts(home.binding.recycler) }
        pick("wr", "wreath")
        val (floral2) = results(1)
        assertTrue(thumbnail(floral2).contains("SilhouetteStudio/Monograms/Floral/Thumbnails/2.png"))
        assertEquals(View.GONE, badge(floral2))
        floral2.performClick()
        answerPicker(activity, "Floral Monograms", File(bucket, "Monograms/Floral/2.zip"))
    }

    @Test
    fun aSecondPickRightAfterTheFirstShowsOnlyItsOwnResults() {
        startHome()
        idleUntil { home.allSvgTagsOfApp.isNotEmpty() }
        // a long tag file, as a real one is, keeps the first search running when the second pick comes
        home.searchTagModelSvg = home.searchTagModelSvg.run { SearchTagsModel(List(50_000) { mapOf("none$it" to Tag(listOf("none"))) } + tags) }
        val lists = listOf("rose", "pet").map {
            ListView(activity).apply { adapter = ArrayAdapter(activity, R.layout.layout_search_list_item, listOf(it)) }
        }
        // both picks before either search has come back
        lists.forEach { home.binding.searchEdit.onItemClickListener.onItemClick(it, null, 0, 0) }
        val (cat, dog) = results(2)
        assertTrue(thumbnail(cat).contains("SilhouetteStudio/SVG/Animals/Thumbnails/1.png"))
        assertTrue(thumbnail(dog).contains("SilhouetteStudio/SVG/Animals/Thumbnails/2.png"))
    }

    @Test
    fun noMatchCrossAndCancelBringTheSectionsBack() {
        startHome()
        idleUntil { home.allSvgTagsOfApp.isNotEmpty() }
        val rv = home.binding.recycler
        val cross = home.binding.crossIcSearch
        // a picked tag that no template carries
        val unknown = ListView(activity).apply {
            adapter = ArrayAdapter(activity, R.layout.layout_search_list_item, listOf("unicorn"))
        }
        home.binding.searchEdit.onItemClickListener.onItemClick(unknown, null, 0, 0)
        idleUntil { rv.adapter is TemplatesParentAdapter && "Flower Designs" in texts(rv) }

        pick("ro", "rose")
        results(2)
        assertEquals(View.VISIBLE, cross.visibility)
        cross.performClick()
        assertTrue(rv.adapter is TemplatesParentAdapter)
        assertEquals("", home.binding.searchEdit.text.toString())
        assertEquals(View.GONE, cross.visibility)

        pick("ro", "rose")
        results(2)
        home.binding.cancelTxt.performClick()
        assertTrue(rv.adapter is TemplatesParentAdapter)
        assertEquals(View.GONE, home.binding.cancelTxt.visibility)
    }
}
