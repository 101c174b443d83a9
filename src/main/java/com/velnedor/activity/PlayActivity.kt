/*
 * Story screen titled 故事 that displays only the number it was started with; the status bar styling
 * and the closing back arrow match the other text screens.
 */
package com.velnedor.activity

import android.os.Bundle
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.velnedor.R
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivityTextBinding

/** The screen of the story whose id comes under ContantHelper.ID. */
class PlayActivity : BaseActivity<ActivityTextBinding>() {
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
        mBinding.title.setTitle("故事")
        // A missing ID extra reads as 0, giving 故事编号：0.
        mBinding.tvContent.text = "故事编号：${intent.getIntExtra(ContantHelper.ID, 0)}"
    }
}
