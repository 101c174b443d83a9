/*
 * Renders each quiz option on the shared text row and recolours it from its select flag on every
 * bind.
 */
package com.velnedor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnedor.R
import com.velnedor.bean.story.AnswerItem
import com.velnedor.utils.Utils

/** The options: the selected one in the main colour. */
class OptStrAdapter : BaseQuickAdapter<AnswerItem, BaseViewHolder>(R.layout.item_str) {
    override fun convert(holder: BaseViewHolder, item: AnswerItem) {
        // Selected: main-colour background and white text; otherwise a white background and the
        // fixed colour literal as text.
        holder.setText(R.id.tv, item.str)
            .setBackgroundColor(R.id.tv, Utils.getColor(context, if (item.select) R.color.color_text_main else R.color.white))
            .setTextColor(R.id.tv, if (item.select) Utils.getColor(context, R.color.white) else 0xFF212121.toInt())
    }
}
