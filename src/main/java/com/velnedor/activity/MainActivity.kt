/*
 * Entry screen: initView wires three buttons to the quiz, the story search and the
 * collected-stories list, while initData checks the stored IS_AGREE flag. Until that flag is true,
 * every launch shows a PrivacyPopup whose first callback stores the flag and whose second finishes
 * the activity.
 */
package com.velnedor.activity

import android.content.Intent
import android.os.Bundle
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.velnedor.R
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivityMainBinding
import com.velnedor.dialog.PrivacyPopup
import com.velnedor.utils.ActivityUtils
import com.velnedor.utils.SPUtils

/**
 * 启动页: asks for consent until it is given, then offers the quiz, the story search and the
 * collected stories.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
        mBinding.tvChengyu.setOnClickListener {
            startActivity(Intent(this@MainActivity, ChengyuActivity::class.java))
        }
        mBinding.tvSearch.setOnClickListener {
            startActivity(Intent(this@MainActivity, SearchActivity::class.java))
        }
        mBinding.tvCollect.setOnClickListener {
            val bundle = Bundle()
            // The title travels in the bundle under TITLE.
            bundle.putString(ContantHelper.TITLE, "我的收藏")
            ActivityUtils.startActivity(this@MainActivity, StoryCollectListActivity::class.java, bundle)
        }
    }

    override fun initData() {
        // The Boolean default makes SPUtils.get use getBoolean, so the cast holds; once agreed,
        // the popup is skipped.
        if (SPUtils.get(this@MainActivity, ContantHelper.IS_AGREE, false) as Boolean) return
        val privacyPopup = PrivacyPopup(this@MainActivity, "用户协议与隐私政策", "",
            { SPUtils.put(this@MainActivity, ContantHelper.IS_AGREE, true) },
            { finish() })
        // Back press and outside taps are off, so only the popup's own controls close it.
        XPopup.Builder(this@MainActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(privacyPopup)
            .show()
    }
}
