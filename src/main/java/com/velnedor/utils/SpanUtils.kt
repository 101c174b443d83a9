/*
 * Builds one SpannableString, attaching a separate ClickableSpan to each match so every phrase
 * reports its own index. It then hands the string to the TextView with LinkMovementMethod so taps
 * reach the spans; a null TextView gets nothing.
 */
package com.velnedor.utils

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

object SpanUtils {
    /**
     * Shows text in textView with every occurrence of each phrase clickable in color; a click hands
     * onClick the phrase's position among phrases.
     */
    fun setSpan(textView: TextView?, text: String, color: Int, underline: Boolean, onClick: (Int) -> Unit, vararg phrases: String) {
        val span = SpannableString(text)
        phrases.forEachIndexed { position, phrase ->
            var start = text.indexOf(phrase)
            while (start >= 0) {
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick(position)
                    // Colour is always set; the underline only when asked.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = underline
                    }
                }, start, start + phrase.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the match, so overlapping repeats count once: aa in aaa
                // gives one span.
                start = text.indexOf(phrase, start + phrase.length)
            }
        }
        textView?.text = span
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }
}
