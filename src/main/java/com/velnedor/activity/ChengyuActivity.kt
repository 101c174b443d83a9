/*
 * Runs an idiom fill-in quiz screen. It loads the player's progress, picks a question category,
 * loads questions from the local ObjectBox store or the server, and checks each tapped option
 * against the blank. initData starts two independent requests. The user-rank reply sets
 * currentIndex and only then starts category selection, which leads to getSubjectList and finally
 * setUiData, so the first question shown follows the server-side count. The option click handler
 * grades the answer, reports it to the server when logged in, and uses popups to move on or close;
 * currentIndex, subject and mSubjectModel are the state these steps share.
 */
package com.velnedor.activity

import android.content.ContentValues.TAG
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.aleyn.mvvm.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.velnedor.R
import com.velnedor.adapter.AnswerStrAdapter
import com.velnedor.adapter.OptStrAdapter
import com.velnedor.bean.ObjectBox
import com.velnedor.bean.story.AnswerItem
import com.velnedor.bean.story.Configz
import com.velnedor.bean.story.ConfigzModel
import com.velnedor.bean.story.ReModel
import com.velnedor.bean.story.SubjectDataModel
import com.velnedor.bean.story.SubjectModel
import com.velnedor.bean.story.SubjectTypeListModel
import com.velnedor.bean.story.SubjectTypeModel
import com.velnedor.bean.story.UserInfoModel
import com.velnedor.bean.story.UserRankListModel
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.ActivityToolAnsweridiomsBinding
import com.velnedor.dialog.AnswerStatusPopup
import com.velnedor.dialog.ExitTipsPopup
import com.velnedor.dialog.RankListPopup
import com.velnedor.dialog.SubjectTypeListPopup
import com.velnedor.ext.gone
import com.velnedor.ext.visiable
import com.velnedor.retrofit.VELNEDORRetrofitClient2
import com.velnedor.utils.ActivityUtils
import com.velnedor.utils.SPUtils
import io.objectbox.Box
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 成语答题
 */
class ChengyuActivity : BaseActivity<ActivityToolAnsweridiomsBinding>() {
    /**
     * Sent unchanged as the first argument of getSubject; nothing in this class assigns it, so
     * requests use 0.
     */
    var mid = 0

    //题目集合
    var mSubjectModel: List<SubjectModel>? = ArrayList()

    //当前所在题序
    var currentIndex = 0

    //配置文件
    var configzModel: Configz? = null

    /**
     * Shows the answer row of the current subject. setUiData fills it with answerList, and the
     * click handler writes the chosen option into it at emptyIndex.
     */
    private val mAdapter by lazy {
        AnswerStrAdapter()
    }

    /**
     * Shows the options of the current subject from optList; each item's select flag marks the one
     * the player tapped.
     */
    private val mOptAdapter by lazy {
        OptStrAdapter()
    }
    /**
     * Category string sent with getSubject. The "3-5" start value lasts only until
     * getSubjectTypeList, which overwrites it with the saved TYPE_STR or an empty string.
     */
    var typestr = "3-5"
    var qq = ""
    var gamenoti = ""
    /**
     * The question at currentIndex, set by setUiData. It keeps the previous question when the list
     * is exhausted, and the click handler grades against it.
     */
    var subject: SubjectModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .titleBar(mBinding.title)
            .init()
        mBinding.title.getLeftView().setOnClickListener {
            finish()
        }
        mBinding.title.getRightView().setOnClickListener {
            startActivity(Intent(this@ChengyuActivity, RankListActivity::class.java))
        }
        mBinding.ivRuler.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(ContantHelper.URL, ContantHelper.GAME_RULER_URL)
            bundle.putString(ContantHelper.TITLE, "用户协议")
            ActivityUtils.startActivity(this@ChengyuActivity, WebActivity::class.java, bundle)
        }
        // Attaches both adapters and the option click handler that drives the whole answer flow.
        initAdapter()
    }

    /**
     * Decides the question category. A saved TYPE_STR goes straight to getSubjectList. Otherwise
     * the server's category list is shown in a popup that back, outside touches and drag cannot
     * dismiss. If the reply has no body or list, no popup appears and no questions are requested.
     */
    private fun getSubjectTypeList() {
        typestr = SPUtils.get(this@ChengyuActivity, ContantHelper.TYPE_STR, "") as String
        if (TextUtils.isEmpty(typestr)) {
            VELNEDORRetrofitClient2.getService().getSubjectTypeList().enqueue(object :
                Callback<SubjectTypeListModel> {
                override fun onResponse(
                    call: Call<SubjectTypeListModel>,
                    response: Response<SubjectTypeListModel>
                ) {
                    val body = response.body()
                    val list = body?.list
                    list?.let {
                        val subjectTypeListPopup =
                            SubjectTypeListPopup(this@ChengyuActivity, list)
                        // Persists the chosen typestr before loading, so this load and later
                        // visits use the same category and skip the popup.
                        subjectTypeListPopup.selectCallback = { subjectTypeModel: SubjectTypeModel ->
                            typestr = subjectTypeModel.typestr
                            SPUtils.put(
                                this@ChengyuActivity,
                                ContantHelper.TYPE_STR,
                                typestr
                            )
                            getSubjectList()
                        }
                        XPopup.Builder(this@ChengyuActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false).enableDrag(false)
                            .asCustom(subjectTypeListPopup)
                            .show()
                    }
                }

                override fun onFailure(call: Call<SubjectTypeListModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: " + t.message)
                }
            })
        } else {
            getSubjectList()
        }

    }

    /**
     * Reads the stored user id (0 when absent) and asks the server for that user's record, whose
     * subjectcount becomes the starting question index.
     */
    override fun initData() {
        val userId = SPUtils.get(this@ChengyuActivity, ContantHelper.USER_ID, 0) as Int
        val openid = SPUtils.get(this@ChengyuActivity, ContantHelper.USER_OPENID, "") as String
        VELNEDORRetrofitClient2.getService().getUserRank(
            userId

        ).enqueue(object :
            Callback<UserInfoModel> {
            override fun onResponse(
                call: Call<UserInfoModel>,
                response: Response<UserInfoModel>
            ) {
                val userInfoModel = response.body()
                // A missing body, data or count starts at index 0. For example, subjectcount 4
                // makes setUiData show question 5 first.
                currentIndex = userInfoModel?.data?.subjectcount ?: 0
                // Category and question loading start only from this success path, after
                // currentIndex is set; on failure the screen gets no questions.
                getSubjectTypeList()
            }

            override fun onFailure(call: Call<UserInfoModel>, t: Throwable) {
                Log.d(TAG, "onFailure: " + t.message)
            }
        })

        // Runs without waiting for the rank reply. Its callback only touches the marquee and
        // config fields, so the order of the two replies does not matter.
        getConfigz()
    }

    private fun initAdapter() {
        mBinding.answeridiomsGrid.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position -> }

        mBinding.answeridiomsRecyclerView.adapter = mOptAdapter
        // Handles one answer: it marks the tapped option, fills the blank, grades and scores it,
        // then shows the result popup.
        mOptAdapter.setOnItemClickListener { adapter, view, position ->
            mOptAdapter.data.forEachIndexed { index, answerItem ->
                answerItem.select = (index == position)
                // setData is called for every row so the previously selected option is cleared and
                // only the tapped index stays selected.
                mOptAdapter.setData(index, answerItem)
            }

            val selectedItem = adapter.getItem(position) as AnswerItem
            // Writes the chosen option into the answer row at the blank position emptyIndex.
            subject?.let { mAdapter.setData(it.emptyIndex, selectedItem) }
            // Grading compares the option text with subject.empty. A match calls addSubjectcount
            // and anything else calls removeSubjectcount, and both send nothing unless IS_LOGIN is
            // true.
            if (selectedItem.str == subject?.empty) {
                addSubjectcount()
            } else {
                removeSubjectcount()
            }
            val status = selectedItem.str == subject?.empty

            val answerStatusPopup =
                subject?.let {
                    AnswerStatusPopup(
                        this@ChengyuActivity,
                        status,
                        it
                    )
                }
            // true from the result popup moves to the next question via setUiData; false closes
            // the screen.
            answerStatusPopup?.nextCallback = { resultStatus: Boolean ->
                if (resultStatus) {
                    currentIndex++
                    setUiData()
                } else {
                    finish()
                }
            }
            // The result popup's exit path asks again through ExitTipsPopup. Continuing advances
            // exactly as the next path does, and confirming closes the screen.
            answerStatusPopup?.tuichuCallback = { _: Boolean ->
                val exitTipsPopup = ExitTipsPopup(this@ChengyuActivity)
                exitTipsPopup.nextCallback = { _: Boolean ->
                    currentIndex++
                    setUiData()
                }
                exitTipsPopup.tuichuCallback = { _: Boolean ->
                    finish()
                }
                XPopup.Builder(this@ChengyuActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).enableDrag(false)
                    .asCustom(exitTipsPopup)
                    .show()
            }
            XPopup.Builder(this@ChengyuActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).enableDrag(false)
                .asCustom(answerStatusPopup)
                .show()
        }
    }

    /**
     * 从本地ObjectBox库获取数据，如果没有则从服务器获取
     */
    fun getSubjectList() {
        // Local questions come first. The stored copy read through subjectBeansFromBox is used
        // whenever it holds at least one item, and the server is asked only when it is null or
        // empty, so mid and typestr matter only for that request.
        val subjectDataModel =
            SubjectDataModel(null, null)
        val subjectBeansFromBox = subjectDataModel.subjectBeansFromBox
        if (subjectBeansFromBox == null || subjectBeansFromBox.size == 0) {
            // The overlay stays visible until a response or a failure arrives.
            mBinding.rlZhezhao.visiable()
            VELNEDORRetrofitClient2.getService().getSubject(
                mid, typestr
            ).enqueue(object : Callback<SubjectDataModel> {
                override fun onResponse(
                    call: Call<SubjectDataModel>,
                    response: Response<SubjectDataModel>
                ) {
                    val body = response.body()
                    // A missing body yields an empty list, so mSubjectModel is never null here and
                    // setUiData shows the finished title instead of a question.
                    mSubjectModel = body?.list ?: ArrayList()
                    setUiData()
                    mBinding.rlZhezhao.gone()
                    // The stored copy and SAVE_TIME are written after the screen is updated. The
                    // next getSubjectList call then reads the box instead of the network.
                    body?.list?.let { insertSubjectBeans2Box(it) }
                    SPUtils.put(
                        this@ChengyuActivity,
                        ContantHelper.SAVE_TIME,
                        System.currentTimeMillis()
                    )
                }

                override fun onFailure(call: Call<SubjectDataModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: " + t.message)
                    mBinding.rlZhezhao.gone()
                    ToastUtils.show("题目加载失败")
                }
            })
        } else {
            // Box data skips the overlay and the network round trip entirely.
            mSubjectModel = subjectBeansFromBox
            setUiData()
        }
    }

    /**
     * 数据库插入多条数据
     */
    fun insertSubjectBeans2Box(list: List<SubjectModel>) {
        // Each item is put separately into the SubjectModel box of the shared ObjectBox store.
        val userBeanBox: Box<SubjectModel> =
            ObjectBox.boxStore.boxFor(
                SubjectModel::class.java
            )
        list.forEach { userBeanBox.put(it) }
    }

    fun setUiData() {
        // Shows question currentIndex+1 while the list has that many items. Example: with 10
        // questions and currentIndex 4, item 4 loads under the title 第5题. With currentIndex 10 the
        // title becomes 题目已答完, and both adapters and subject stay as they were.
        if (mSubjectModel!!.size > currentIndex) {
            subject = mSubjectModel?.get(currentIndex)
            subject?.let {
                mAdapter.setList(it.answerList)
                mOptAdapter.setList(it.optList)
            }
            mBinding.answeridiomsTitle.setText("第${currentIndex + 1}题")
        } else {
            mBinding.answeridiomsTitle.setText("题目已答完")
        }
    }

    private fun getUserRankList() {
        VELNEDORRetrofitClient2.getService().getUserRankList(
        ).enqueue(object : Callback<UserRankListModel> {
            override fun onResponse(
                call: Call<UserRankListModel>,
                response: Response<UserRankListModel>
            ) {
                val userRankListModel = response.body()
                val list = userRankListModel?.list
                VELNEDORRetrofitClient2.getService()
                    .getConfigz().enqueue(object : Callback<ConfigzModel> {
                        override fun onResponse(
                            call: Call<ConfigzModel>,
                            response: Response<ConfigzModel>
                        ) {
                            val body = response.body()
                            configzModel = body?.data
                            qq = configzModel?.qq.toString()
                            gamenoti = configzModel?.gamenoti.toString()
                            list?.let {
                                val rankListPopup =
                                    RankListPopup(this@ChengyuActivity, list, qq, gamenoti)
                                XPopup.Builder(this@ChengyuActivity)
                                    .asCustom(rankListPopup)
                                    .show()
                            }
                        }

                        override fun onFailure(call: Call<ConfigzModel>, t: Throwable) {
                            Log.d(TAG, "onFailure: " + t.message)
                        }
                    })

            }

            override fun onFailure(call: Call<UserRankListModel>, t: Throwable) {
                Log.d(TAG, "onFailure: " + t.message)
            }
        })
    }

    private fun getConfigz() {
        // The saved CONFIG_QQ value is held until the config reply replaces it.
        qq = SPUtils.get(this@ChengyuActivity, ContantHelper.CONFIG_QQ, "") as String
        VELNEDORRetrofitClient2.getService()
            .getConfigz().enqueue(object : Callback<ConfigzModel> {
                override fun onResponse(
                    call: Call<ConfigzModel>,
                    response: Response<ConfigzModel>
                ) {
                    val body = response.body()
                    configzModel = body?.data
                    // toString on a null value yields the text "null", so a reply without data
                    // sets qq and gamenoti to "null".
                    qq = configzModel?.qq.toString()
                    gamenoti = configzModel?.gamenoti.toString()
                    // The notice text goes to the marquee, and scrolling starts as soon as it
                    // arrives.
                    mBinding.mMarqueeView.text = gamenoti
                    mBinding.mMarqueeView.startScroll()
                }

                override fun onFailure(call: Call<ConfigzModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: " + t.message)
                }
            })
    }

    /**
     * 做对加积分
     */
    fun addSubjectcount() {
        // Reports a correct answer only for logged-in users, using the stored USER_ID (0 if
        // absent).
        val isLogin = SPUtils.get(this@ChengyuActivity, ContantHelper.IS_LOGIN, false) as Boolean
        if (isLogin) {
            val userId = SPUtils.get(this@ChengyuActivity, ContantHelper.USER_ID, 0) as Int
            VELNEDORRetrofitClient2.getService().addSubjectcount(
                userId

            ).enqueue(object : Callback<ReModel> {
                override fun onResponse(
                    call: Call<ReModel>,
                    response: Response<ReModel>
                ) {
                    // The reply is not used, so the screen never reflects the new score.
                }

                override fun onFailure(call: Call<ReModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: " + t.message)
                }
            })
        }
    }

    /**
     * 做错扣积分
     */
    fun removeSubjectcount() {
        // Uses the same login check and user id as addSubjectcount, here for a wrong answer.
        val isLogin = SPUtils.get(this@ChengyuActivity, ContantHelper.IS_LOGIN, false) as Boolean
        if (isLogin) {
            val userId = SPUtils.get(this@ChengyuActivity, ContantHelper.USER_ID, 0) as Int
            VELNEDORRetrofitClient2.getService().removeSubjectcount(
                userId

            ).enqueue(object : Callback<ReModel> {
                override fun onResponse(
                    call: Call<ReModel>,
                    response: Response<ReModel>
                ) {
                }

                override fun onFailure(call: Call<ReModel>, t: Throwable) {
                    Log.d(TAG, "onFailure: " + t.message)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the marquee each time the screen becomes visible; getConfigz also starts it
        // once the text is loaded.
        mBinding.mMarqueeView.startScroll()
    }

    override fun onStop() {
        super.onStop()
        // onStart resumes the scrolling when the screen returns.
        mBinding.mMarqueeView.stopScroll()
    }
}
