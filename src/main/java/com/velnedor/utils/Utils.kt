/*
 * Thin helpers over Android services: a colour lookup through ContextCompat and a clipboard copy
 * confirmed by a toast.
 */
package com.velnedor.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils

object Utils {
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** Puts text on the clipboard, then shows tip. */
    fun copy(context: Context, text: String, tip: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The null label leaves the clip without a description label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        ToastUtils.show(tip)
    }
}
