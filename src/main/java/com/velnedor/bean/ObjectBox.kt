package com.velnedor.bean

import android.content.Context
import com.velnedor.bean.story.MyObjectBox
import io.objectbox.BoxStore

/** The local question store, opened on first use with the context that init hands in. */
object ObjectBox {
    private lateinit var context: Context

    val boxStore: BoxStore by lazy { MyObjectBox.builder().androidContext(context).build() }

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
