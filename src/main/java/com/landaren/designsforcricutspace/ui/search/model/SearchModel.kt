/*
 * Pairs a category with one template position in it, Java-serializable so it can be passed whole.
 */
package com.landaren.designsforcricutspace.ui.search.model

import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

import java.io.Serializable

data class SearchModel(
    val position: Int = 0,
    val categoryModel: CategoryModel
) : Serializable
