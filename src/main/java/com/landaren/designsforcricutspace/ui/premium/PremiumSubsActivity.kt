/*
 * Shows a paywall with an auto-scrolling feature slider, three purchasable packages and a buy
 * button. initViews wires everything once. The package list is seeded with display defaults, then
 * PlayPurchases delivers ProductDetails that overwrite price fields by fixed index (0 monthly, 1
 * yearly, 2 lifetime) and enable the buy button. At purchase time the selected adapter position
 * picks the matching ProductDetails. On success the premium flag is set in Constants and in the
 * database, and the screen closes. A Handler loop drives the slider until onDestroy removes it,
 * and a shine animation restarts itself each time it ends.
 */
package com.landaren.designsforcricutspace.ui.premium

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.databinding.ActivityPremiumSubsBinding
import com.landaren.designsforcricutspace.extensions.openUrl
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.PlayPurchases
import com.landaren.designsforcricutspace.helpers.getPricingPhase
import com.landaren.designsforcricutspace.ui.premium.adapters.PremiumAbSliderAdapter
import com.landaren.designsforcricutspace.ui.premium.adapters.PremiumPackageAbAdapter
import com.landaren.designsforcricutspace.ui.premium.model.PremiumPackageModel
import com.landaren.designsforcricutspace.ui.premium.vm.PremiumScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumSubsActivity : AppCompatActivity() {

    lateinit var binding: ActivityPremiumSubsBinding

    lateinit var premiumSliderAdapter: PremiumAbSliderAdapter
    lateinit var premiumPackageAdapter: PremiumPackageAbAdapter
    /**
     * Holds the products from the last billing callback. The buy button searches it by product ID,
     * so it stays empty until that callback runs.
     */
    private var premiumArrayList = arrayListOf<ProductDetails>()
    /**
     * Index order matters: position 0 is monthly, 1 is yearly and 2 is lifetime. This matches both
     * the writes in the billing callback and the when in the buy button listener.
     */
    var premiumPackageList = arrayListOf<PremiumPackageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumSubsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {

        val viewModel = ViewModelProvider(this).get(PremiumScreenViewModel::class.java)

        viewModel.getPremiumSliderABTesting(this).let {
            premiumSliderAdapter = PremiumAbSliderAdapter(it)
            binding.premiumSliderRecycler.also {
                it.adapter = premiumSliderAdapter
                it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        binding.continueFreePlanTxtBtn.visibility =
            if (Constants.isContinueEnabledOnPaywall) View.VISIBLE else View.GONE

        // These defaults show until real prices arrive. A product missing from the billing result
        // keeps its default text.
        premiumPackageList.add(
            PremiumPackageModel(
                "$1.99", false, "Basic","", "Monthly"
            )
        )
        premiumPackageList.add(
            PremiumPackageModel(
                "$8.99", true, "82%\nOFF", "3 days free trial", "Yearly"
            )
        )
        premiumPackageList.add(
            PremiumPackageModel(
                "$10.99", false, "50%\nOFF", "",  "Lifetime"
            )
        )

        // Each package tap reports its position, so the buy button label follows the selection.
        premiumPackageAdapter = PremiumPackageAbAdapter(premiumPackageList) { clickedPosition ->
            updateBuyButton(clickedPosition)
        }
        binding.premiumPackagesRecycler.also {
            it.adapter = premiumPackageAdapter
            it.layoutManager = LinearLayoutManager(this)
        }

        // Stays disabled until the product list arrives, so a tap cannot search an empty
        // premiumArrayList.
        binding.acPremiumContinueBtn.isEnabled = false
        // The received list is copied into premiumArrayList for later purchase lookups, and
        // matching products then overwrite the seeded rows by fixed index.
        PlayPurchases.shared.initializeClass(this) { inAppsList ->
            premiumArrayList = ArrayList(inAppsList)
            val monthlyDetails = inAppsList.find {
                it.productId == Constants.MONTHLY_SUB_ID
            }
            if (monthlyDetails != null) {
                // Takes the first subscription offer and, below, the first pricing phase of that
                // offer.
                val obj = monthlyDetails.subscriptionOfferDetails?.get(0)!!
                premiumPackageList[0].price =
                    obj.pricingPhases.pricingPhaseList[0].formattedPrice
                premiumPackageList[0].packageSpan = "Monthly"
                // Long division by 1,000,000 drops the fraction, so 1,990,000 micros becomes 1 and
                // 8,990,000 becomes 8.
                premiumPackageList[0].packagePriceInDigits =
                    obj.pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000
                premiumPackageList[0].priceCurrencyCode =
                    obj.pricingPhases.pricingPhaseList[0].priceCurrencyCode
            }
            val yearlyDetails = inAppsList.find {
                it.productId == Constants.YEARLY_SUB_ID
            }
            if (yearlyDetails != null) {
                val obj = yearlyDetails.subscriptionOfferDetails?.get(0)!!
                // The yearly price fields are read through getPricingPhase rather than index 0 of
                // the phase list.
                val pricingPhase = obj.pricingPhases
                premiumPackageList[1].price =
                    pricingPhase.getPricingPhase().formattedPrice
                premiumPackageList[1].packageSpan = "Yearly"
                premiumPackageList[1].packagePriceInDigits =
                    pricingPhase.getPricingPhase().priceAmountMicros / 1000000
                premiumPackageList[1].priceCurrencyCode =
                    pricingPhase.getPricingPhase().priceCurrencyCode

            }
            val onePriceDetails = inAppsList.find {
                it.productId == Constants.ONETIME_ID
            }
            if (onePriceDetails != null) {
                // One-time products carry oneTimePurchaseOfferDetails instead of subscription
                // offers.
                val obj = onePriceDetails.oneTimePurchaseOfferDetails!!
                premiumPackageList[2].price = obj.formattedPrice
                premiumPackageList[2].packageSpan = "Lifetime"
                premiumPackageList[2].packagePriceInDigits = obj.priceAmountMicros / 1000000
                premiumPackageList[2].priceCurrencyCode = obj.priceCurrencyCode
            }
            // View changes are wrapped in runOnUiThread so they run on the main thread, whatever
            // thread delivers the list. Refreshing the button label here picks up the newly loaded
            // yearly price.
            runOnUiThread {
                binding.acPremiumContinueBtn.isEnabled = true
                updateBuyButton(premiumPackageAdapter.currentlySelectedPosition)
                premiumPackageAdapter.notifyDataSetChanged()
            }
        }


        binding.acPremiumContinueBtn.setOnClickListener {
            // Maps the selected row to its product by ID. An unknown position or a missing product
            // gives null, and the tap then does nothing.
            val productDetails = when (premiumPackageAdapter.currentlySelectedPosition) {
                0 -> {
                    premiumArrayList.find { it.productId == Constants.MONTHLY_SUB_ID }
                }

                1 -> {
                    premiumArrayList.find { it.productId == Constants.YEARLY_SUB_ID }
                }

                2 -> {
                    premiumArrayList.find { it.productId == Constants.ONETIME_ID }
                }

                else -> null
            }
            if (productDetails != null) {
                PlayPurchases.shared.purchasePackageNow(productDetails, this) { isCompleted, msg ->
                    if (isCompleted == true) {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                        Constants.isPremiumUser = true
                        // A standalone IO scope, so the preference write is not cancelled when
                        // finishScreen closes the activity.
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getInstance(this@PremiumSubsActivity).daoPref().updatePrefData(true)
                        }
                        finishScreen()
                    } else {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        mHandler = Handler()
        // Calling run directly starts the loop, and each run posts the next one 25 ms later.
        mStatusChecker.run()
        shineAnimation()
        binding.continueFreePlanTxtBtn.setOnClickListener {
            // With discounts enabled, the free-plan button opens DiscountOfferDialog instead of
            // closing the screen.
            if(Constants.discountEnabled) {
                val dialog = DiscountOfferDialog()
                dialog.show(supportFragmentManager, dialog.tag)
            }else{
                finishScreen()
            }
        }
        binding.termsOfUseBtn.setOnClickListener {
            openUrl("https://legal-pages.example")
        }
        binding.privacyPolicyBtn.setOnClickListener {
            openUrl("https://legal-pages.example/privacy-policy")
        }

    }

    private fun shineAnimation() {
        // The same animation is restarted from onAnimationEnd, so the shine loops for the life of
        // the screen.
        var shineAnim = AnimationUtils.loadAnimation(this, R.anim.shine_custom_animation)
        binding.animationIv.startAnimation(shineAnim)
        shineAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                binding.animationIv.startAnimation(shineAnim)
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }

        })
    }

    private var mHandler: Handler? = null
    /**
     * Delay in milliseconds between slider steps. At 2 px per step this is about 80 px per second.
     */
    private val mInterval = 25
    override fun onDestroy() {
        super.onDestroy()
        // Stops the slider loop so the Handler does not keep reposting mStatusChecker after the
        // activity is destroyed.
        mHandler?.removeCallbacks(mStatusChecker)
    }


    // Keeps the slider scrolling sideways, jumping back to the start once the end is reached.
    private var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {

                // Scrollable distance: a 1200 px slider in a 400 px parent gives 800, so after
                // about 400 steps (10 s) the view jumps back to 0.
                val maxx: Int =
                    binding.premiumSliderRecycler.width - binding.sliderRecyclerParent.width
                if (binding.sliderRecyclerParent.scrollX >= maxx) {
                    binding.sliderRecyclerParent.smoothScrollTo(0, 0)
                } else {
                    binding.sliderRecyclerParent.smoothScrollBy(2, 0)

                }
            } finally {
                // finally reposts even if reading the views throws, so the loop stops only when
                // mHandler is null or its callbacks are removed.
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }
    }

    /**
     * Only the yearly row (position 1) shows the detail line, built from its current price, for
     * example "Then $8.99 / Year After Trial".
     */
    private fun updateBuyButton(position: Int) {
        if (position == 1) {
            binding.premiumBtnDetailText.visibility = View.VISIBLE
        } else {
            binding.premiumBtnDetailText.visibility = View.GONE
        }
        when (position) {
            0 -> {
                binding.premiumBtnText.text =
                    "Subscribe"
            }

            1 -> {
                binding.premiumBtnDetailText.text =
                    "Then " + premiumPackageList[position].price + " / Year After Trial"
                binding.premiumBtnText.text =
                    "Try 3 days free trial"
            }

            else -> {
                binding.premiumBtnText.text =
                    "Purchase"
            }
        }
    }

    /**
     * super is not called, so back does nothing unless backBtnAvailableOnPremiumScreen is set.
     */
    override fun onBackPressed() {
        if (Constants.backBtnAvailableOnPremiumScreen) {
            finishScreen()
        }
    }

    /**
     * Shared exit path: no enter animation for the next screen and a slide-out-to-bottom animation
     * for this one.
     */
    fun finishScreen() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom_original)
    }
}
