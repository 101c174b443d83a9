/*
 * Shows one idiom as plain text; the status bar turns transparent with dark icons, the title view
 * is fitted beneath it, and the back arrow closes the screen.
 */
package com.velnedor.activity

import android.os.Bundle
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.velnedor.R
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivityTextBinding

/** 成语详情: the idiom that comes under TITLE. */
class ChengyuDetailActivity : BaseActivity<ActivityTextBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            titleBar(mBinding.title)
            init()
        }
        mBinding.title.leftView.setOnClickListener { finish() }
    }

    override fun initData() {
        mBinding.title.setTitle("成语详情")
        // With no TITLE extra, getStringExtra yields null and the text view stays empty.
        mBinding.tvContent.text = intent.getStringExtra(ContantHelper.TITLE)
    }
}
