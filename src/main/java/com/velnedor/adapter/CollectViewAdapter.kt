/*
 * Binds each collected story to the shared one-text row by its title; LoadMoreModule adds the
 * paging footer for the collected list.
 */
package com.velnedor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnedor.R
import com.velnedor.bean.story.CollectModel

class CollectViewAdapter : BaseQuickAdapter<CollectModel, BaseViewHolder>(R.layout.item_str), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CollectModel) {
        holder.setText(R.id.tv, item.title)
    }
}
