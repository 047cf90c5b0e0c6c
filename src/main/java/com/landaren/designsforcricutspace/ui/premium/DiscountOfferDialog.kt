/*
 * Shows a bottom sheet that offers a discounted yearly subscription next to the regular yearly
 * price and lets the user buy the discounted one. onCreateDialog makes the sheet transparent and
 * fully expanded once it is shown. onCreateView fills two fallback package entries, then asks
 * PlayPurchases for product details and overwrites each entry whose product ID is found. The
 * continue button stays disabled until that callback has written the labels on the UI thread. A
 * successful purchase marks the user premium in Constants and in the database, dismisses the sheet
 * and finishes the host activity.
 */
package com.landaren.designsforcricutspace.ui.premium

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.android.billingclient.api.ProductDetails
import com.landaren.designsforcricutspace.data.AppDatabase
import com.landaren.designsforcricutspace.databinding.LayoutDiscountOfferDialogBinding
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.PlayPurchases
import com.landaren.designsforcricutspace.helpers.getPricingPhase
import com.landaren.designsforcricutspace.ui.premium.model.PremiumPackageModel
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscountOfferDialog : BottomSheetDialogFragment() {
    lateinit var binding: LayoutDiscountOfferDialogBinding
    /**
     * Filled by the PlayPurchases callback; the continue handler searches it for the discounted
     * product, so nothing can be bought before the callback has run.
     */
    private var premiumArrayList: List<ProductDetails> = arrayListOf()
    /**
     * Index 0 is the discounted package and index 1 the regular one; the callback and the label
     * code both depend on this order.
     */
    var premiumPackageList: ArrayList<PremiumPackageModel> = ArrayList()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The container lookup is done in the show listener because the sheet's internal view is
        // looked up only once the dialog is showing.
        dialog.setOnShowListener {
            // Transparent background and fully expanded sheet once shown
            val bottomSheetInternal =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            // If the container is not found, the sheet keeps its default background and state.
            if (bottomSheetInternal != null) {
                bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(bottomSheetInternal).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LayoutDiscountOfferDialogBinding.inflate(LayoutInflater.from(context), container, false)

        // These values stay on screen for any product that the store list does not contain, so the
        // labels always have text.
        premiumPackageList.add(PremiumPackageModel("$17.99", true, "82%\nOFF", "No Trial", "Yearly"))
        premiumPackageList.add(PremiumPackageModel("$23.99", true, "0%\nOFF", "3 days free trial", "Yearly"))

        // Kept disabled so the user cannot reach the purchase handler before the product list has
        // arrived.
        binding.continueBtn.isEnabled = false;

        PlayPurchases.shared.initializeClass(requireContext()) {
            premiumArrayList = ArrayList(it)
            if (it.find { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID } != null) {
                // Price, currency and amount all come from the first subscription offer's pricing
                // phase chosen by getPricingPhase.
                premiumPackageList[0].price = it.find { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID }!!.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().formattedPrice
                premiumPackageList[0].packageSpan = "Yearly"
                // priceAmountMicros is in millionths of the currency unit, and integer division
                // drops the fraction, so 17990000 becomes 17.
                premiumPackageList[0].packagePriceInDigits =
                    it.find { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID }!!.subscriptionOfferDetails?.get(
                        0
                    )!!.pricingPhases.getPricingPhase().priceAmountMicros.div(
                        1000000
                    )
                premiumPackageList[0].priceCurrencyCode =
                    it.find { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID }!!.subscriptionOfferDetails?.get(
                        0
                    )!!.pricingPhases.getPricingPhase().priceCurrencyCode

            }
            // The same lookup for the regular yearly product fills entry 1, which becomes the
            // struck-through price.
            if (it.find { it.productId == Constants.YEARLY_SUB_ID } != null) {
                premiumPackageList[1].price = it.find { it.productId == Constants.YEARLY_SUB_ID }!!.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().formattedPrice
                premiumPackageList[1].packageSpan = "Yearly"
                premiumPackageList[1].packagePriceInDigits =
                    it.find { it.productId == Constants.YEARLY_SUB_ID }!!.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceAmountMicros.div(
                        1000000
                    )
                premiumPackageList[1].priceCurrencyCode =
                    it.find { it.productId == Constants.YEARLY_SUB_ID }!!.subscriptionOfferDetails?.get(0)!!.pricingPhases.getPricingPhase().priceCurrencyCode
            }

            // The labels and the button are set on the UI thread through the host activity; if
            // the fragment is detached by then, activity is null and the button stays disabled.
            activity?.runOnUiThread {
                // With no store match this reads "Only $17.99 / Year".
                binding.discountPriceText.text = "Only " + premiumPackageList[0].price + " / Year";
                binding.originalPriceText.text = premiumPackageList[1].price
                binding.originalPriceText.paintFlags =
                    binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.continueBtn.isEnabled = true
                binding.continueBtn.setOnClickListener {
                    // Only the discounted product can be bought here; if it is not in the list,
                    // the click does nothing.
                    val itemFound =
                        premiumArrayList.find { it.productId == Constants.YEARLY_SUB_DISCOUNTED_ID }
                    if (itemFound != null) {
                        PlayPurchases.shared.purchasePackageNow(
                            itemFound, context as Activity
                        ) { success, message ->
                            if (success) {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                // The premium flag is set in memory at once, and the database
                                // write below persists it.
                                Constants.isPremiumUser = true
                                // Taken before the sheet is dismissed, while it is still attached.
                                val appContext = requireContext().applicationContext
                                // The write runs in its own scope, which the fragment does not
                                // own, so it continues after the sheet is dismissed.
                                CoroutineScope(Dispatchers.IO).launch {
                                    AppDatabase.getInstance(appContext)
                                        .daoPref()
                                        .updatePrefData(true)
                                }
                                // The sheet is closed and then the host activity is finished; any
                                // exception from finishing is ignored.
                                this.dismiss()
                                try {
                                    (context as? Activity)?.finish()
                                } catch (e: Exception) {

                                }
                            } else {
                                // On failure only the message is shown, and the sheet stays open
                                // so the user can try again.
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        // Declining the offer closes the sheet and the host activity in the same way as a
        // successful purchase, but without changing the premium state.
        binding.missOfferTxtBtn.setOnClickListener {
            this.dismiss()
            try {
                (context as? Activity)?.finish()
            } catch (e: Exception) {
            }
        }

        return binding.root
    }
}
