/*
 * Builds its adapter over a copy of list when the content is set up and binds it to
 * dialog_subject_type's RecyclerView; a tap reads the type from list itself at the tapped
 * position.
 */
package com.velnedor.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.velnedor.R
import com.velnedor.bean.story.SubjectTypeModel
import com.velnedor.databinding.DialogSubjectTypeBinding

/** Lists the subject types by name; a tap hands the type to selectCallback. */
@SuppressLint("ViewConstructor")
class SubjectTypeListPopup(context: Context, var list: List<SubjectTypeModel>, var selectCallback: ((SubjectTypeModel) -> Unit)? = null) :
    CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        // toMutableList copies, so later changes to the list object do not reach the rows.
        val adapter = object : BaseQuickAdapter<SubjectTypeModel, BaseViewHolder>(R.layout.item_str, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: SubjectTypeModel) {
                holder.setText(R.id.tv, item.name)
            }
        }
        // Index and copy line up only while list keeps the order it had at setup.
        adapter.setOnItemClickListener { _, _, position ->
            selectCallback?.invoke(list[position])
            dismiss()
        }
        DialogSubjectTypeBinding.bind(popupImplView).recyclerView.adapter = adapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subject_type
    }
}
