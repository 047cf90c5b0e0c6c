/*
 * Checks the premium screens and the home screen's premium state, with purchases served by
 * BillingClient.store. PaidStore accepts every purchase at once and reports a fixed list as owned;
 * the store AppTest sets otherwise takes no payment. Frames are paused and until() moves the main
 * looper's clock in 20 ms steps. A purchase counts as done only when the screen finishes, the
 * database flag is set, the success toast shows and Constants.isPremiumUser is true.
 */
package com.landaren.designsforcricutspace.premium

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.landaren.designsforcricutspace.AppTest
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.ui.premium.DiscountOfferDialog
import com.landaren.designsforcricutspace.ui.premium.PremiumActivity
import com.landaren.designsforcricutspace.ui.premium.PremiumSubsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Test-only paid store: takes every payment and owns what it was given. */
class PaidStore(private val owns: List<Purchase> = emptyList()) : BillingClient.Store {
    /**
     * Product ids in the order buy was called, for asserting which product a screen bought.
     */
    val bought = mutableListOf<String>()
    /**
     * Returns the same list whatever product type is asked for.
     */
    override fun owned(productType: String) = owns
    override fun buy(product: ProductDetails, offerToken: String?, done: PurchasesUpdatedListener) {
        bought += product.productId
        // Answers at once on the calling thread with result code 0, which the purchase tests treat
        // as success, and one purchase of the bought product.
        done.onPurchasesUpdated(BillingResult(0, ""), listOf(Purchase(listOf(product.productId), 1, "t", false)))
    }
    /**
     * Every acknowledgement returns code 0 too.
     */
    override fun acknowledge(purchaseToken: String) = BillingResult(0, "")
}

class PremiumTest : AppTest() {
    /** The premium screens animate without end; frames then run only when the clock is moved (until). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Each pass advances the paused clock by 20 ms so posted and animated work runs, then checks
     * the condition.
     */
    private fun until(condition: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Installs a fresh PaidStore and returns it so the test can read bought.
     */
    private fun paid() = PaidStore().also { BillingClient.store = it }

    private fun storedPremium(): Boolean {
        var premium = false
        val ctx = RuntimeEnvironment.getApplication()
        // The query runs on its own thread and join waits for it, so the flag read is the stored
        // one when this returns.
        Thread { premium = AppDatabase.getInstance(ctx).daoPref().getPrefDataModel().isPremium() }.apply { start(); join() }
        return premium
    }

    private fun assertBought(activity: Activity) {
        until { activity.isFinishing && storedPremium() }
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast())
        assertTrue(Constants.isPremiumUser)
    }

    private fun discountDialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DiscountOfferDialog>().single()

    private fun row(activity: Activity, position: Int) =
        activity.v<RecyclerView>(R.id.premiumPackagesRecycler).findViewHolderForAdapterPosition(position)?.itemView
    /**
     * Rows are bound only after the list lays out, so the tap waits for the holder first.
     */
    private fun tap(activity: Activity, position: Int) { until { row(activity, position) != null }; row(activity, position)!!.performClick() }
    /**
     * An unbound row yields the string "null", so the price wait simply keeps polling.
     */
    private fun price(activity: Activity, position: Int) = row(activity, position)?.findViewById<TextView>(R.id.packagePriceText)?.text.toString()

    @Test
    fun premiumScreenShowsLifetimePriceAndBuysIt() {
        val store = paid()
        val activity = open(PremiumActivity::class.java)
        assertFalse(activity.v<View>(R.id.buyPremiumBtnReal).isEnabled)
        // The buy button stays disabled until the store's product details arrive.
        until { activity.v<View>(R.id.buyPremiumBtnReal).isEnabled }
        assertEquals(5, activity.v<RecyclerView>(R.id.premiumSliderRecycler).adapter!!.itemCount)
        assertEquals("$14.99", activity.text(R.id.lifeTimePackageText))

        activity.v<View>(R.id.buyPremiumBtnReal).performClick()
        assertBought(activity)
        assertEquals(listOf("lifetime_secondary"), store.bought)
    }

    @Test
    fun unpaidPurchaseShowsStoreMessageAndKeepsUserFree() {
        val activity = open(PremiumActivity::class.java)
        until { activity.v<View>(R.id.buyPremiumBtnReal).isEnabled }
        activity.v<View>(R.id.buyPremiumBtnReal).performClick()
        until { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Purchase not completed: the store stand-in takes no payment", ShadowToast.getTextOfLatestToast())
        // The store's message is shown and nothing is marked premium, in memory or in the
        // database.
        assertFalse(activity.isFinishing)
        assertFalse(Constants.isPremiumUser)
        assertFalse(storedPremium())
    }

    /** Continue-free, links and Back, the same on both premium screens. */
    private fun checkExits(cls: Class<out AppCompatActivity>, continueId: Int, privacyId: Int, termsId: Int, site: String) {
        var activity = open(cls)
        activity.v<View>(continueId).performClick()
        // With the discount enabled, Continue opens the discount dialog instead of closing the
        // screen.
        until { activity.supportFragmentManager.fragments.any { it is DiscountOfferDialog } }
        discountDialog(activity).binding.missOfferTxtBtn.performClick()
        // Miss offer removes the dialog and then closes the screen.
        until { activity.supportFragmentManager.fragments.isEmpty() }
        assertTrue("miss offer closes the screen", activity.isFinishing)

        Constants.discountEnabled = false
        activity = open(cls)
        activity.v<View>(continueId).performClick()
        // With the discount off, Continue closes the screen at once.
        assertTrue(activity.isFinishing)

        Constants.isContinueEnabledOnPaywall = false
        Constants.backBtnAvailableOnPremiumScreen = false
        activity = open(cls)
        assertEquals(View.GONE, activity.v<View>(continueId).visibility)
        // Each link click's started intent is taken in turn from the shadow's queue.
        val opened = listOf(privacyId, termsId).map { activity.v<View>(it).performClick(); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        // Privacy is the site path plus /privacy-policy; terms open the site root.
        assertEquals(listOf("$site/privacy-policy", site), opened.map { it.dataString })
        activity.onBackPressed()
        assertFalse("Back is refused when the config forbids it", activity.isFinishing)

        // The flag is read when Back is pressed, so changing it on the open screen takes effect.
        Constants.backBtnAvailableOnPremiumScreen = true
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumScreenContinueLimitedLinksAndBack() = checkExits(
        PremiumActivity::class.java, R.id.continueLimitedTxt, R.id.privacyPolicyTxt, R.id.termsConditionsTxt,
        "https://app-vendor.example"
    )

    @Test
    fun subsScreenContinueFreeLinksAndBack() = checkExits(
        PremiumSubsActivity::class.java, R.id.continueFreePlanTxtBtn, R.id.privacyPolicyBtn, R.id.termsOfUseBtn,
        "https://legal-pages.example"
    )

    /** Also the price-phase rule: yearly has a free trial phase and a paid one, the paid one is shown. */
    @Test
    fun subsScreenShowsStorePricesSelectsRowsAndBuysSelected() {
        val store = paid()
        val activity = open(PremiumSubsActivity::class.java)
        val prices = listOf("$1.99 /Per Month", "$23.99 /Per Year", "$10.99 /One Time Purchase")
        // The yearly row shows its paid phase, $23.99, not the free trial phase.
        until { activity.v<View>(R.id.ac_premium_continue_btn).isEnabled && (0..2).map { price(activity, it) } == prices }
        // Yearly is selected first, so the button offers the trial and the detail line gives the
        // price after it.
        assertEquals("Try 3 days free trial", activity.text(R.id.premiumBtnText))
        assertEquals("Then $23.99 / Year After Trial", activity.text(R.id.premiumBtnDetailText))
        assertEquals(View.VISIBLE, activity.v<View>(R.id.premiumBtnDetailText).visibility)

        tap(activity, 2)
        // The one-time row turns the button into Purchase, the monthly row into Subscribe with no
        // detail line.
        assertEquals("Purchase", activity.text(R.id.premiumBtnText))
        tap(activity, 0)
        assertEquals("Subscribe", activity.text(R.id.premiumBtnText))
        assertEquals(View.GONE, activity.v<View>(R.id.premiumBtnDetailText).visibility)

        activity.v<View>(R.id.ac_premium_continue_btn).performClick()
        assertBought(activity)
        // The last tapped row, monthly, is what gets bought.
        assertEquals(listOf("monthly_subscription"), store.bought)
    }

    /** Also the price-phase rule with one phase: the discounted yearly price is its only phase. */
    @Test
    fun discountOfferShowsBothPricesAndBuysDiscountedYearly() {
        val store = paid()
        val activity = open(PremiumActivity::class.java)
        activity.v<View>(R.id.continueLimitedTxt).performClick()
        until { activity.supportFragmentManager.fragments.any { it is DiscountOfferDialog } }
        val sheet = discountDialog(activity).binding
        // The sheet's button is enabled only once its prices have loaded.
        until { sheet.continueBtn.isEnabled }

        assertEquals("Only $17.99 / Year", sheet.discountPriceText.text.toString())
        assertEquals("$23.99", sheet.originalPriceText.text.toString())
        // The original yearly price is shown struck through next to the discounted one.
        assertTrue(sheet.originalPriceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        sheet.continueBtn.performClick()
        assertBought(activity)
        assertEquals(listOf("yearly_subscription_discounted"), store.bought)
    }

    /**
     * Drains the started-activity queue; the sequence stops at the first null, leaving the queue
     * empty.
     */
    private fun startedActivities(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    private fun assertProHome(activity: Activity) {
        // Premium state arrives asynchronously, so the wait covers both the flag and the hidden
        // premium button.
        until { Constants.isPremiumUser && activity.v<View>(R.id.icPremiumBtn).visibility == View.GONE }
        assertEquals("Pro User", activity.text(R.id.upgradeProText))
    }

    @Test
    fun ownedPurchaseMakesEveryTemplateFreeWithoutPremiumButton() {
        // A lifetime purchase already owned when the store is first asked makes the user premium
        // with no buying step.
        BillingClient.store = PaidStore(listOf(Purchase(listOf("life_time_main"), 1, "t", true)))
        val activity = open(MainActivity::class.java)
        assertProHome(activity)

        val sections = activity.v<RecyclerView>(R.id.recycler)
        until { sections.findViewHolderForAdapterPosition(0) != null }
        val templates = sections.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler)
        // Waiting for more than three children gives the row a template that still shows the
        // premium badge.
        until { templates.childCount > 3 }
        val premiumTemplate = (0 until templates.childCount).map { templates.getChildAt(it) }
            .first { it.findViewById<View>(R.id.ic_premium_temp).visibility == View.VISIBLE }
        premiumTemplate.performClick()

        val started = mutableListOf<Intent>()
        // Each drain empties the queue, so intents are collected across passes until a
        // create-document intent shows the template went to saving.
        until { started.addAll(startedActivities(activity)); started.any { it.action == Intent.ACTION_CREATE_DOCUMENT } }
        // No intent on the way opened a premium screen.
        assertTrue(started.none { it.component?.className?.contains("Premium") == true })
    }

    @Test
    fun storedPremiumFlagMakesUserPro() {
        val ctx = RuntimeEnvironment.getApplication()
        // The premium flag is written before MainActivity starts, on a joined thread so the write
        // is done first.
        Thread { AppDatabase.getInstance(ctx).daoPref().updatePrefData(true) }.apply { start(); join() }
        val activity = open(MainActivity::class.java)
        assertProHome(activity)
        assertTrue(startedActivities(activity).none { it.component?.className?.contains("Premium") == true })
    }
}
