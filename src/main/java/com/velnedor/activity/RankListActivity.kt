/*
 * Shows a paged ranking list of users, plus a scrolling notice and a copyable contact string that
 * both come from a config request. initView styles the system bars and fetches the config
 * asynchronously. When the config arrives, its notice text goes to the marquee and its contact
 * value is kept in qq for the copy button. initData wires the controls, attaches the adapter and
 * loads page 1. getList is the one loader used by the first load, pull-to-refresh and load-more,
 * and those three paths share page and isLoadMore as paging state.
 */
package com.velnedor.activity

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.velnedor.R
import com.velnedor.adapter.RankAdapter
import com.velnedor.bean.story.Configz
import com.velnedor.bean.story.ConfigzModel
import com.velnedor.bean.story.UserRankListModel
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivityRankListBinding
import com.velnedor.retrofit.VELNEDORRetrofitClient2
import com.velnedor.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RankListActivity : BaseActivity<ActivityRankListBinding>() {
    var configzModel: Configz? = null
    var title = ""
    private val mAdapter by lazy {
        RankAdapter()
    }
    var page = 1
    var page_size = 20
    private var isLoadMore = true
    var qq = ""
    var gamenoti = ""
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
        VELNEDORRetrofitClient2.service.getConfigz().enqueue(object : Callback<ConfigzModel> {
            override fun onResponse(
                call: Call<ConfigzModel>,
                response: Response<ConfigzModel>
            ) {
                val body = response.body()
                // configzModel stays null when the body is missing. Scrolling is started again
                // here, after the fetched text is set.
                configzModel = body?.data
                qq = configzModel?.qq.toString()
                gamenoti = configzModel?.gamenoti.toString()
                mBinding.mMarqueeView.setText(gamenoti)
                mBinding.mMarqueeView.startScroll()
            }

            override fun onFailure(call: Call<ConfigzModel>, t: Throwable) {
                Log.d(TAG, "onFailure: ${t.message}")
            }
        })
    }

    override fun initData() {
        intent?.let { it ->
            val extras = it.extras
            extras?.let {
                it.getString(ContantHelper.TITLE)?.let {
                    title = it
                }
            }
        }
        mBinding.closeIv.setOnClickListener { finish() }
        mBinding.clPayWx.setOnClickListener {
            val content = "QQ号:" + qq
            Utils.copy(this@RankListActivity, content, "复制客服联系方式成功")
        }
        // Refresh resets paging to the first page, so getList replaces the list instead of
        // appending to it. The indicator is closed after a fixed 1000 ms delay, not when the
        // response arrives.
        mBinding.ptrl.setOnRefreshListener { refreshlayout ->
            page = 1
            page_size = 20
            isLoadMore = true
            getList()
            refreshlayout.finishRefresh(1000)
        }
        //加载adapter;
        initAdapter()
        getList()
    }

    /**
     * onStart and onStop tie the marquee's scrolling to the activity being visible.
     */
    override fun onStart() {
        super.onStart()
        mBinding.mMarqueeView.startScroll()
    }

    override fun onStop() {
        super.onStop()
        mBinding.mMarqueeView.stopScroll()
    }

    private fun initAdapter() {
        mAdapter.apply {
            mBinding.recyclerView.adapter = this
            // Load-more requests only while the last page was non-empty. Once isLoadMore is false,
            // reaching the end makes no call until a refresh sets it back to true.
            this.loadMoreModule.setOnLoadMoreListener {
                if (isLoadMore) {
                    getList()
                }
            }
            this.setOnItemClickListener { adapter, view, i ->

            }
        }
    }

    private fun getList() {
        VELNEDORRetrofitClient2.service.getUserRankList(page, page_size)
            .enqueue(object : Callback<UserRankListModel> {
                override fun onResponse(
                    call: Call<UserRankListModel>,
                    response: Response<UserRankListModel>
                ) {
                    // Page 1 replaces the adapter contents and later pages are appended. For
                    // example, the first call asks for page 1, gets 20 rows, sets them, leaves
                    // isLoadMore true and moves page to 2. A later empty page sets isLoadMore
                    // false, and loadMoreEnd marks the end of the list.
                    val body = response.body()
                    val list = body?.list
                    list?.let {
                        if (page == 1) {
                            mAdapter.setList(it)
                        } else {
                            mAdapter.addData(it)
                        }
                        isLoadMore = it.size > 0
                    }
                    page++

                    if (isLoadMore) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }

                // A failed request does not advance page, so the footer's retry asks for the same
                // page again.
                override fun onFailure(call: Call<UserRankListModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: ${t.message}")
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            })

    }

}
