/*
 * Holds one CategoryLiveData for each of four top-level database nodes: Monograms, SVG, Shapes and
 * Stickers. Each getter returns the same instance on every call, so all observers of a node share
 * one query listener for the lifetime of the ViewModel instead of opening new ones.
 */
package com.landaren.designsforcricutspace.ui.home.vm

import androidx.lifecycle.ViewModel
import com.google.firebase.database.FirebaseDatabase

class HomeViewModel : ViewModel() {

    private val monogramRef = FirebaseDatabase.getInstance().getReference("Monograms")
    private val svgRef = FirebaseDatabase.getInstance().getReference("SVG")
    private val shapeRef = FirebaseDatabase.getInstance().getReference("Shapes")
    private val stickerRef = FirebaseDatabase.getInstance().getReference("Stickers")

    /**
     * These objects are created eagerly, but no database listener is attached until something
     * observes them.
     */
    private val monogramModels: CategoryLiveData = CategoryLiveData(monogramRef)
    private val svgModels: CategoryLiveData = CategoryLiveData(svgRef)
    private val shapeModels: CategoryLiveData = CategoryLiveData(shapeRef)
    private val stickerModels: CategoryLiveData = CategoryLiveData(stickerRef)

    fun getMonograms(): CategoryLiveData = monogramModels
    fun getSvgs(): CategoryLiveData = svgModels
    fun getShapes(): CategoryLiveData = shapeModels
    fun getStickers(): CategoryLiveData = stickerModels


}
