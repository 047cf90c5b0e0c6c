package com.landaren.designsforcricutspace.ui.search.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A tag file: a list of maps from a template key such as "flowers5" to its words.
 */
@Serializable
data class SearchTagsModel(
    val tags: List<Map<String, Tag>>
) {
    companion object {
        fun fromJson(json: String): SearchTagsModel = Json.decodeFromString(serializer(), json)
    }
}
