/*
 * A search-model callback that ignores its argument, for callers that require a listener.
 */
package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.ui.search.model.SearchModel

internal object NoOpSearchModelListener: (SearchModel) -> Unit {
        override fun invoke(p1: SearchModel) {

        }
}
