// Stand-in for com.aleyn.mvvm's BaseActivity (not served by any registry here): only what the app calls.
package com.aleyn.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates the binding named by the type argument, shows it, then calls initView and initData. */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mBinding: VB

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        mBinding = type.getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(mBinding.root)
        initView(savedInstanceState)
        initData()
    }
}
