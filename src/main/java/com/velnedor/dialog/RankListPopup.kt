/*
 * Centre dialog filled once from constructor values: the list goes into a fresh RankAdapter, qq
 * gets the QQ号: prefix, and the notice starts scrolling at once.
 */
package com.velnedor.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.velnedor.R
import com.velnedor.adapter.RankAdapter
import com.velnedor.bean.story.UserModel
import com.velnedor.databinding.DialogRankListBinding

/** Shows the rank list, the notice and the QQ it is given. */
@SuppressLint("ViewConstructor")
class RankListPopup(context: Context, var list: List<UserModel>, var qq: String, var gamenoti: String) :
    CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        val binding = DialogRankListBinding.bind(popupImplView)
        // setList hands the adapter its rows in the order given, which sets the places.
        binding.recyclerView.adapter = RankAdapter().apply { setList(list) }
        binding.tvQq.text = "QQ号:$qq"
        binding.mMarqueeView.text = gamenoti
        // MarqueeView only moves while selected, which startScroll sets.
        binding.mMarqueeView.startScroll()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rank_list
    }
}
