/*
 * In-place list edits: toggle an item's membership, replace the contents with one item or a list,
 * and swap two positions.
 */
package com.landaren.designsforcricutspace.extensions

/**
 * remove deletes only the first equal element.
 */
fun <T : Any> MutableList<T>.addOrRemove(item: T) {
    if (contains(item)) {
        remove(item)
    } else {
        add(item)
    }
}

fun <T : Any> MutableList<T>.addOnly(item: T) {
    clear()
    add(item)
}

fun <T : Any> MutableList<T>.update(items: List<T>) {
    clear()
    addAll(items)
}

fun <T : Any> MutableList<T>.swap(from: Int, to: Int) {
    val item = this[from]
    this[from] = this[to]
    this[to] = item
}
