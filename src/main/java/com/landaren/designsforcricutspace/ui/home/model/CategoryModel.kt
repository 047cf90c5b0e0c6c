/*
 * Serializable category record; every field has a default, so it builds without arguments.
 */
package com.landaren.designsforcricutspace.ui.home.model

import java.io.Serializable

data class CategoryModel(
    val name: String = "",
    val count: Long = 0,
    var index: Int = -1,
    val displayName: String = ""
) : Serializable
