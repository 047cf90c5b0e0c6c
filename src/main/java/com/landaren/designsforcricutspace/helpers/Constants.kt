/*
 * Holds mutable process-wide settings: in-app product ID strings, a count and several feature
 * flags; any caller may reassign them, and every process start restores these defaults.
 */
package com.landaren.designsforcricutspace.helpers

object Constants {
    var isSubscriptionEnabled = false
    var WEEKLY_SUB_ID = "weekly_subscription"
    var MONTHLY_SUB_ID = "monthly_subscription"
    var YEARLY_SUB_ID = "yearly_subscription"
    var YEARLY_SUB_DISCOUNTED_ID = "yearly_subscription_discounted"
    var ONETIME_ID = "life_time_main"
    var ONETIME_SECONDARY_ID = "lifetime_secondary"
    var freeCount = 2
    var isContinueEnabledOnPaywall = true
    var backBtnAvailableOnPremiumScreen = true
    var discountEnabled = true
    var isPremiumUser = false
}
