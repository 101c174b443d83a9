/*
 * Shows the current user's collected stories as a paged list and opens PlayActivity for the tapped
 * entry. initData reads an optional title from the intent extras into the title bar, wires back,
 * refresh and load-more, then loads page 1. getList is the single loader for all three triggers.
 * It rereads the user id from preferences on every call and uses page and isLoadMore as shared
 * paging state.
 */
package com.velnedor.activity

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.velnedor.R
import com.velnedor.adapter.CollectViewAdapter
import com.velnedor.bean.story.CollectListModel
import com.velnedor.bean.story.CollectModel
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivityTalensListCollectBinding
import com.velnedor.retrofit.VELNEDORRetrofitClient2
import com.velnedor.utils.ActivityUtils
import com.velnedor.utils.SPUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryCollectListActivity : BaseActivity<ActivityTalensListCollectBinding>() {
    var title: String = ""
    var page = 1
    var page_size = 20
    private var isLoadMore = true
    private val mAdapter by lazy {
        CollectViewAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            titleBar(mBinding.title)
            init()
        }
    }

    override fun initData() {
        // Without a TITLE extra, title stays empty and setTitle is not called.
        intent?.let { it ->
            val extras = it.extras
            extras?.let {
                it.getString(ContantHelper.TITLE)?.let {
                    title = it
                    mBinding.title.setTitle(title)
                }
            }
        }
        mBinding.title.leftView.setOnClickListener {
            finish()
        }
        // Refresh sets page back to 1 so the next response replaces the list. The indicator closes
        // after a fixed 1000 ms delay.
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

    private fun initAdapter() {
        mAdapter.apply {
            mBinding.recyclerView.adapter = this
            this.loadMoreModule.setOnLoadMoreListener {
                if (isLoadMore) {
                    getList()
                }
            }
            // PlayActivity receives the entry's story_id under ContantHelper.ID. The cast assumes
            // every item is a CollectModel.
            this.setOnItemClickListener { adapter, view, i ->
                val collectModel = adapter.getItem(i) as CollectModel
                val bundle = Bundle()
                bundle.putInt(ContantHelper.ID, collectModel.story_id)
                ActivityUtils.startActivity(context, PlayActivity::class.java, bundle)
            }
        }
    }

    private fun getList() {
        // When no user id is stored, the default 0 is sent. The cast to Int assumes the stored
        // value is an Int.
        val userId = SPUtils.get(this, ContantHelper.USER_ID, 0) as Int
        VELNEDORRetrofitClient2.service.getCollectList(page, page_size, userId)
            .enqueue(object : Callback<CollectListModel> {
                override fun onResponse(
                    call: Call<CollectListModel>,
                    response: Response<CollectListModel>
                ) {
                    // Page 1 replaces the list and later pages are appended. An empty page sets
                    // isLoadMore false and calls loadMoreEnd, while a missing body leaves
                    // isLoadMore as it was. For example, after a refresh, a 20-row reply replaces
                    // the list and moves page to 2.
                    val body = response.body()
                    val list = body?.data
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

                // A failure leaves page unchanged, so the next load-more retries the same page.
                override fun onFailure(call: Call<CollectListModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: ${t.message}")
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            })

    }

}
