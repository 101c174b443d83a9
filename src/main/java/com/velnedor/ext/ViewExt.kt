/*
 * Shorthands that set a view GONE, freeing its space, or VISIBLE.
 */
package com.velnedor.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visiable() {
    visibility = View.VISIBLE
}
