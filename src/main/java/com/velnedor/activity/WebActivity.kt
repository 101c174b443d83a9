/*
 * Loads the page named by the URL extra into the WebView and titles the screen with the TITLE
 * extra; the status bar styling and the closing back arrow match the other text screens.
 */
package com.velnedor.activity

import android.os.Bundle
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.velnedor.R
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivityWebBinding

/** Shows the page at the URL extra under the TITLE extra. */
class WebActivity : BaseActivity<ActivityWebBinding>() {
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
        mBinding.title.setTitle(intent.getStringExtra(ContantHelper.TITLE))
        // With no URL extra, the elvis turns null into an empty string before loadUrl.
        mBinding.webView.loadUrl(intent.getStringExtra(ContantHelper.URL) ?: "")
    }
}
