/*
 * Converts a dp count to pixels by delegating to SizeUtils.dpToPx.
 */
package com.landaren.designsforcricutspace.extensions

import com.landaren.designsforcricutspace.helpers.utils.SizeUtils

fun Int.toPx() = SizeUtils.dpToPx(this)
