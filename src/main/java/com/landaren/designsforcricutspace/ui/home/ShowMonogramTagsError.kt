/*
 * Shows a generic error toast, only when the fragment still has an activity.
 */
package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.showToast

fun HomeFragment.showMonogramTagsError() {
    activity?.showToast(resources.getString(R.string.something_went_wrong))
}
