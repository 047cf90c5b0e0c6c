/*
 * Holds tag words; getList ignores the language code and always returns en.
 */
package com.landaren.designsforcricutspace.ui.search.model

import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val en: List<String>
) {
    fun getList(languageCode: String): List<String> = en
}
