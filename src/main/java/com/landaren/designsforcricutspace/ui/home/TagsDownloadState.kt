/*
 * Names the two outcomes of a tag download: success or failure.
 */
package com.landaren.designsforcricutspace.ui.home

enum class TagsDownloadState {
    SUCCESS,
    FAIL
}
