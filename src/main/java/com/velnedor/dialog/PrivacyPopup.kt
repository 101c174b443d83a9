/*
 * Centered consent popup: initPopupContent binds the layout, fills the title and a long notice
 * whose four bracketed agreement titles become tappable, and wires three buttons to the onClick
 * handler. Tapping a title opens WebActivity with that page's address and name in a Bundle.
 * Confirm runs leftButtonListener and cancel runs rightButtonListener before dismissing; the close
 * icon only dismisses. The binding lives from initPopupContent until onDestroy.
 */
package com.velnedor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.velnedor.R
import com.velnedor.activity.WebActivity
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.DialogPrivacyBinding
import com.velnedor.utils.ActivityUtils
import com.velnedor.utils.SpanUtils
import com.velnedor.utils.Utils

@SuppressLint("ViewConstructor")
class PrivacyPopup(
    context: Context,
    var title: String,
    var info: String,
    var leftButtonListener: () -> Unit,
    var rightButtonListener: () -> Unit
) :
    CenterPopupView(context), View.OnClickListener {
    /**
     * Null before initPopupContent and after onDestroy; every access uses safe calls, so late
     * clicks or calls find nothing to touch.
     */
    private var mBind: DialogPrivacyBinding? = null

    private var mUserId = ""

    override fun onDestroy() {
        super.onDestroy()
        mBind = null
    }

    /**
     * Binding must come first, since setInfo and the listener wiring all read mBind.
     */
    override fun initPopupContent() {
        super.initPopupContent()

        mBind = DialogPrivacyBinding.bind(popupImplView)
        setInfo()
        initWeb()
        mBind?.btnCancel?.setOnClickListener(this)
        mBind?.btnConfirm?.setOnClickListener(this)
        mBind?.ivClose?.setOnClickListener(this)
    }

    /**
     * Matches the clicked view against the bound buttons; once mBind is null no branch matches and
     * the click is ignored. Confirm maps to leftButtonListener and cancel to rightButtonListener.
     */
    override fun onClick(v: View?) {
        if (v == mBind?.btnConfirm) {
            leftButtonListener.invoke()
            dismiss()
        }
        else if (v == mBind?.btnCancel) {
            rightButtonListener.invoke()
            dismiss()
        } else if (v == mBind?.ivClose) {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    /**
     * The callback receives an index that the when maps in the same order as the four bracketed
     * titles passed last: 0 user agreement, 1 privacy policy, 2 child protection rules, 3 youth
     * convention. Any other index falls through with no action.
     */
    private fun setInfo(){
        mBind?.tvTitle?.text = title
        SpanUtils.setSpan(mBind?.tvProtocol,
            "欢迎使用忽地笑，我们将通过《用户协议》、《隐私政策》、《儿童个人信息保护规则》、《青少年文明公约》帮助您了解我们收集、使用、存储和共享个人信息的情况以及您享有的相关权利。\n" +
                    "如果您希望继续使用忽地笑，请点击“同意”按钮以接受我们的服务，我们可能会收集、申请以下信息和权限:\n" +
                    "1.会申请存储权限/相机权限，用于反馈时上传图片及自定义头像，存储权限还将用于保存分享图片:申请电话权限(设备标识信息、MAC地址)、用于广告的个性化推荐、统计和帐号安全风控;上述权限您有权拒绝或取消授权，拒绝或取消后将不会影响您使用我们提供的其他服务;\n" +
                    "2.会采取业界先进的安全措施保护您的个人信息安全;\n" +
                    "3.会收集安装列表已判断是否安装微信拉起微信登录;\n" +
                    "4.会收集获取粘贴板信息是为了提供复制客服联系方式;\n" +
                    "5.会收集集设备MAC地址用注册时候的用户设备绑定;\n" +
                    "6. 您可以访问、更正、删除您的个人信息及管理您的授权范围，我们也提供注销帐号的渠道。\n" +
                    "您可在APP内“我的-关于我们”页面随时查看《用户协议》、《隐私政策》、《儿童个人信息保护规则》、《青少年文明公约》的详细内容。\n",
            Utils.getColor(context, R.color.color_text_main),
            false,
            { position ->
                when (position) {
                    // Example: tapping index 0 puts YONGHU_URL under URL and the user-agreement
                    // title under TITLE, then starts WebActivity with that Bundle; the other
                    // branches repeat this with their own address and title.
                    0 -> {
                        context?.let {
                            val bundle = Bundle()
                            bundle.putString(ContantHelper.URL, ContantHelper.YONGHU_URL)
                            bundle.putString(ContantHelper.TITLE, "用户协议")
                            ActivityUtils.startActivity(
                                it, WebActivity::class.java, bundle
                            )
                        }
                    }
                    1 -> {
                        context?.let {
                            val bundle = Bundle()
                            bundle.putString(ContantHelper.URL, ContantHelper.YINSI_URL)
                            bundle.putString(ContantHelper.TITLE, "隐私政策")
                            ActivityUtils.startActivity(
                                it, WebActivity::class.java, bundle
                            )
                        }
                    }
                    2 -> {
                        context?.let {
                            val bundle = Bundle()
                            bundle.putString(ContantHelper.URL, ContantHelper.ERTONGBAOHU_URL)
                            bundle.putString(ContantHelper.TITLE, "儿童个人信息保护规则")
                            ActivityUtils.startActivity(
                                it, WebActivity::class.java, bundle
                            )
                        }
                    }
                    3 -> {
                        context?.let {
                            val bundle = Bundle()
                            bundle.putString(ContantHelper.URL, ContantHelper.WENMING_URL)
                            bundle.putString(ContantHelper.TITLE, "青少年文明公约")
                            ActivityUtils.startActivity(
                                it, WebActivity::class.java, bundle
                            )
                        }
                    }
                }
            },
            "《用户协议》",
            "《隐私政策》",
            "《儿童个人信息保护规则》",
            "《青少年文明公约》"
        )
    }

    fun initWeb() {

    }

}
