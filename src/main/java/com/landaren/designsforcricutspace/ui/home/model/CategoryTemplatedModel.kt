/*
 * Serializable record pairing a CurrentTab with a category name and a file name.
 */
package com.landaren.designsforcricutspace.ui.home.model

import com.landaren.designsforcricutspace.ui.home.CurrentTab
import java.io.Serializable

data class CategoryTemplatedModel (val tab: CurrentTab, val categoryName:String, val fileName:String):Serializable
