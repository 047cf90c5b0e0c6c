/*
 * A predicate matching any category whose name equals the name of the category given at
 * construction.
 */
package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

class SameNameFilter(private val itemTobe: CategoryModel) : (CategoryModel) -> Boolean {
    override fun invoke(p1: CategoryModel): Boolean = p1.name == itemTobe.name
}
