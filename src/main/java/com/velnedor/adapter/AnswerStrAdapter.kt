package com.velnedor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnedor.R
import com.velnedor.bean.story.AnswerItem

/** The answer slots: one character a cell, the blank one empty. */
class AnswerStrAdapter : BaseQuickAdapter<AnswerItem, BaseViewHolder>(R.layout.item_str) {
    override fun convert(holder: BaseViewHolder, item: AnswerItem) {
        holder.setText(R.id.tv, item.str)
    }
}
