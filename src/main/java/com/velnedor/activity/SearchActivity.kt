/*
 * Searches stories by keyword and shows the results as a paged list whose items open PlayActivity.
 * The search button captures the keyword from the input field, resets paging and calls
 * getHotStoryListBySearch. Pull-to-refresh and load-more call the same loader with the stored
 * keyword, page and isLoadMore. Each response either replaces or extends the adapter's data,
 * depending on page.
 */
package com.velnedor.activity

import android.content.ContentValues.TAG
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.velnedor.R
import com.velnedor.adapter.StoryAdapter
import com.velnedor.bean.story.StoryListModel
import com.velnedor.bean.story.StoryModel
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivitySerachBinding
import com.velnedor.retrofit.VELNEDORRetrofitClient2
import com.velnedor.utils.ActivityUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchActivity : BaseActivity<ActivitySerachBinding>() {
    var page = 1
    var page_size = 20
    private var isLoadMore = true
    private val mAdapter by lazy {
        StoryAdapter()
    }
    var keyword = ""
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
        initAdapter()
        mBinding.title.leftView.setOnClickListener {
            finish()
        }
        // Refresh reuses the keyword stored by the last search rather than rereading the input
        // field, and starts again from page 1.
        mBinding.ptrl.setOnRefreshListener { refreshlayout ->
            page = 1
            page_size = 20
            isLoadMore = true
            getHotStoryListBySearch()
            refreshlayout.finishRefresh(1000)
        }

        // An empty input is rejected with a toast before paging is reset, so the current results
        // and page stay as they were.
        mBinding.tvSearch.setOnClickListener {
            keyword = mBinding.cet.text.toString()
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("请输入要查询的故事")
                return@setOnClickListener
            }
            page = 1
            page_size = 20
            isLoadMore = true
            getHotStoryListBySearch()
        }
    }

    private fun initAdapter() {
        mAdapter.apply {
            mBinding.recyclerView.adapter = this
            // Load-more is skipped once a page has come back empty, until a new search or refresh
            // sets isLoadMore back to true.
            this.loadMoreModule.setOnLoadMoreListener {
                if (isLoadMore) {
                    getHotStoryListBySearch()
                }
            }
            // The click passes the story's id under ContantHelper.ID. The cast assumes every
            // adapter item is a StoryModel.
            this.setOnItemClickListener { adapter, view, i ->
                val storyModel = adapter.getItem(i) as StoryModel
                val bundle = Bundle()
                bundle.putInt(ContantHelper.ID, storyModel.id)
                ActivityUtils.startActivity(context, PlayActivity::class.java, bundle)
            }
        }
    }

    fun search() {

    }

    /**
     * Sends page, page_size and keyword. On success, page 1 replaces the results and later pages
     * are appended. For example, a new search that returns 20 stories moves page to 2. If the next
     * page is empty, isLoadMore becomes false and loadMoreEnd stops further loading.
     */
    private fun getHotStoryListBySearch() {
        VELNEDORRetrofitClient2.service.getHotStoryListBySearch(page, page_size, keyword)
            .enqueue(object : retrofit2.Callback<StoryListModel> {
                override fun onResponse(
                    call: Call<StoryListModel>,
                    response: Response<StoryListModel>
                ) {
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

                // On failure page is not advanced. The footer shows the load-more failure state
                // and a toast asks the user to search again.
                override fun onFailure(call: Call<StoryListModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: ${t.message}")
                    mAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils.show("搜索失败，请重试")
                }
            })
    }
}
