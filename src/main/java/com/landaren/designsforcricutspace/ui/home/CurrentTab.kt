/*
 * Pairs each tab value with a fixed integer option so it can be found by number.
 */
package com.landaren.designsforcricutspace.ui.home

enum class CurrentTab(val option: Int) {
    SVG(0),
    Monograms(1),
    Shapes(2),
    Stickers(3);

    companion object {
        /**
         * Returns null when no option matches, e.g. CurrentTab(4).
         */
        operator fun invoke(rawValue: Int) = values().firstOrNull { it.option == rawValue }
    }
}
