/*
 * Fixes the text to one line with a MARQUEE ellipsis that repeats without limit (-1); TextView
 * only runs a marquee while selected, and that is the switch the two methods flip.
 */
package com.velnedor.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A one-line text that scrolls between startScroll() and stopScroll(). */
class MarqueeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    fun startScroll() {
        isSelected = true
    }

    fun stopScroll() {
        isSelected = false
    }
}
