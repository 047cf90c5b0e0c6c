/*
 * Tests getting a template, using HomeTest's helpers. startHome loads MainActivity with its
 * sections, and thumb and badge find a strip cell and its premium badge. answerPicker answers the
 * save-document picker and compares the written bytes with the bucket file, and noPicker checks
 * that no picker opened. A free cell downloads under a progress dialog and saves, while a premium
 * cell opens PremiumActivity. Failures show a toast, and View all reaches the same save through
 * TabbedCategoryActivity.
 */
package com.landaren.designsforcricutspace.templates

import android.view.View
import android.widget.TextView
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.AWSClient
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.helpers.utils.TemplateUtils
import com.landaren.designsforcricutspace.ui.categories.TabbedCategoryActivity
import com.landaren.designsforcricutspace.ui.categories.TabbedTemplatesFragment
import com.landaren.designsforcricutspace.ui.home.CurrentTab
import com.landaren.designsforcricutspace.ui.home.templateSaveListener
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.landaren.designsforcricutspace.ui.home.model.CategoryTemplatedModel
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 7: getting a template (home sections; View all through TabbedCategoryActivity's own saver). */
class GetTemplateTest : HomeTest() {

    @Test
    fun freeTemplateIsDownloadedAndSavedToThePickedDocument() {
        startHome()
        val third = thumb("Flower Designs", 2) // number 3 = freeCount: the last free one
        assertEquals(View.GONE, badge(third))
        third.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("progress dialog", dialog?.isShowing == true && dialog.findViewById<View>(R.id.progress) != null)
        // The saved bytes must equal the bucket's Flowers/3.zip exactly, and the progress dialog
        // closes afterwards.
        answerPicker(activity, "Flower Designs", File(bucket, "SVG/Flowers/3.zip"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun premiumTemplateOpensThePremiumScreenAndDownloadsNothing() {
        startHome()
        // Deleting the local folder first lets the final check prove that the click downloaded
        // nothing.
        File(Properties.storagePath, "SVG/Flowers").deleteRecursively()
        val premium = thumb("Flower Designs", 3)
        assertEquals(View.VISIBLE, badge(premium))
        premium.performClick()
        assertEquals(PremiumActivity::class.java.name, opened(activity))
        noPicker(activity)
        assertFalse(File(Properties.storagePath, "SVG/Flowers").exists())
    }

    @Test
    fun missingFileOrFailedDownloadShowsAToastAndNoPicker() {
        startHome()
        val floral = CategoryModel("Floral", 4, 1, "Floral Monograms")
        // This calls loadTemplate directly with Floral template 5, which has no file in the
        // bucket. The result is a toast and no picker.
        TemplateUtils.loadTemplate(activity, CategoryTemplatedModel(CurrentTab.Monograms, "Floral", "5"),
            false, home.templateSaveListener(floral))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        noPicker(activity)
        // Clearing the toast lets the download-failure case be checked on its own.
        ShadowToast.reset()
        AWSClient.shared.s3Client!!.setEndpoint("http://127.0.0.1:1") // the bucket can't be reached
        thumb("Flower Designs", 0).performClick()
        // The progress dialog closing marks the end of the failed download.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
        noPicker(activity)
        // This puts the shared client back after the unreachable endpoint was set.
        AWSClient.shared.initClient(activity)
    }

    @Test
    fun viewAllGetsTheTemplateThroughItsOwnSaver() {
        startHome()
        row("Flower Designs").findViewById<View>(R.id.viewAllBtn).performClick()
        // The intent that View all started is passed to buildActivity, so TabbedCategoryActivity
        // receives the same extras.
        val tabbed = Robolectric.buildActivity(TabbedCategoryActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { tabbed.findViewById<TextView>(R.id.categoryName).text == "Flower Designs" }
        // The Flowers tab is picked by its category name, and its third cell is clicked, just as
        // on the home strip.
        val page = tabbed.supportFragmentManager.fragments.filterIsInstance<TabbedTemplatesFragment>()
            .first { it.categoryModel?.name == "Flowers" }
        page.binding.templatesRecycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        answerPicker(tabbed, "Flower Designs", File(bucket, "SVG/Flowers/3.zip"))
    }
}
