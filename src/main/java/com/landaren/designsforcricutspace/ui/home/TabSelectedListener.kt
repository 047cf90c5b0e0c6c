package com.landaren.designsforcricutspace.ui.home

import androidx.recyclerview.widget.RecyclerView

/**
 * Returns a listener that sets the tab, scrolls, then reloads data.
 */
fun HomeFragment.tabSelectedListener(recycler:RecyclerView) = { position: Int ->
    // Unknown positions fall back to the SVG tab
    HomeFragment.currentTab = CurrentTab.invoke(position) ?: CurrentTab.SVG
    recycler.smoothScrollToPosition(position)
    updateDataSource()
 }
