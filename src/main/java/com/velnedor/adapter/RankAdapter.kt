/*
 * Fills leaderboard rows; the place is the item's adapter position plus one, so the list order is
 * the ranking, e.g. the third row shows 3.
 */
package com.velnedor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnedor.R
import com.velnedor.bean.story.UserModel

class RankAdapter : BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_rank), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserModel) {
        holder.setText(R.id.tvPlace, "${getItemPosition(item) + 1}")
            .setText(R.id.tvName, item.nickname)
            .setText(R.id.tvCount, "${item.subjectcount}")
    }
}
