/*
 * Hands the application context to ObjectBox and ToastUtils before any activity is created.
 */
package com.velnedor

import android.app.Application
import com.hjq.toast.ToastUtils
import com.velnedor.bean.ObjectBox

class VelnedorApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ObjectBox.init(this)
        ToastUtils.init(this)
    }
}
