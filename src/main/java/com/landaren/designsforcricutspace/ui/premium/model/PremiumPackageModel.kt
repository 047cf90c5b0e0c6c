/*
 * Holds one premium package's display price, name, span, badge text and numeric price, and is
 * Serializable.
 */
package com.landaren.designsforcricutspace.ui.premium.model

import java.io.Serializable

data class PremiumPackageModel(
    var price: String = "",
    var isSelected: Boolean,
    var packageName : String = "",
    var packageType: String = "",
    var packageSpan : String? = null,
    var packagePriceInDigits : Long? = 100,
    var priceCurrencyCode : String? = ""

) : Serializable
