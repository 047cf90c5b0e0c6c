package com.landaren.designsforcricutspace.helpers

import com.android.billingclient.api.ProductDetails

/**
 * With several phases, the second is taken, else the first; an empty list throws.
 */
fun ProductDetails.PricingPhases.getPricingPhase(): ProductDetails.PricingPhase {
    return if (this.pricingPhaseList.size > 1)
        this.pricingPhaseList[1]
    else
        this.pricingPhaseList[0]
}
