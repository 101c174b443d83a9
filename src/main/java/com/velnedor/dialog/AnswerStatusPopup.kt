/*
 * Centered popup shown after a quiz answer: initPopupContent binds the layout, then sets the icon
 * and main button text from isRight. The main button hands isRight to nextCallback, the third
 * button hands it to tuichuCallback, and both dismiss afterwards; the second button opens
 * ChengyuDetailActivity with subject.answer under the TITLE key.
 */
package com.velnedor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.lxj.xpopup.core.CenterPopupView
import com.velnedor.R
import com.velnedor.activity.ChengyuDetailActivity
import com.velnedor.bean.story.SubjectModel
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.DialogToolIdiomsanswerBinding
import com.velnedor.ext.gone
import com.velnedor.ext.visiable
import com.velnedor.utils.ActivityUtils

@SuppressLint("ViewConstructor")
class AnswerStatusPopup(context: Context,var isRight:Boolean, var subject: SubjectModel, var nextCallback:((Boolean)->Unit)?=null, var tuichuCallback:((Boolean)->Unit)?=null)
    : CenterPopupView(context) {

    private var mBind: DialogToolIdiomsanswerBinding? = null

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Throws if read before initPopupContent sets mBind, so only the bind step's followers and the
     * click handlers may use it.
     */
    private val binding: DialogToolIdiomsanswerBinding
        get() = mBind!!

    override fun initPopupContent() {
        super.initPopupContent()
        mBind = DialogToolIdiomsanswerBinding.bind(popupImplView)

        if(isRight){
            binding.apply {
                idiomsIconIv.setImageResource(R.mipmap.pic_right_pop)
                idiomsNextBtnTv.text = "挑战下一题"
                idiomsNextBtnTv2.visiable()
                idiomsNextBtnTv3.visiable()
            }
        }else{
            // A wrong answer hides the detail button but leaves idiomsNextBtnTv3 in whatever
            // visibility the layout gives it.
            binding.apply {
                idiomsIconIv.setImageResource(R.mipmap.pic_errow_pop)
                idiomsNextBtnTv.text = "退出答题"
                idiomsNextBtnTv2.gone()
            }
        }

        binding.idiomsNextBtnTv.setOnClickListener {
            nextCallback?.invoke(isRight)
            dismiss()
        }
        binding.idiomsNextBtnTv3.setOnClickListener {
            tuichuCallback?.invoke(isRight)
            dismiss()
        }

        // This button does not dismiss, so the popup is still showing when the detail screen
        // closes.
        binding.idiomsNextBtnTv2.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(ContantHelper.TITLE, subject.answer)
            ActivityUtils.startActivity(context, ChengyuDetailActivity::class.java, bundle)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tool_idiomsanswer
    }

}
