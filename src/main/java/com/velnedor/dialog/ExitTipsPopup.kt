/*
 * Centre dialog built from dialog_exit_tips; each button runs its callback, which may be null,
 * before dismissing, so the handler runs while the dialog still shows.
 */
package com.velnedor.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.velnedor.R
import com.velnedor.databinding.DialogExitTipsBinding

/** Asks whether to leave the quiz: continue runs nextCallback, quit runs tuichuCallback. */
@SuppressLint("ViewConstructor")
class ExitTipsPopup(context: Context, var nextCallback: ((Boolean) -> Unit)? = null, var tuichuCallback: ((Boolean) -> Unit)? = null) :
    CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        // bind wraps the already inflated popupImplView instead of inflating again.
        val binding = DialogExitTipsBinding.bind(popupImplView)
        binding.tvContinue.setOnClickListener {
            // The flag is fixed per button: true here, false from quit.
            nextCallback?.invoke(true)
            dismiss()
        }
        binding.tvQuit.setOnClickListener {
            tuichuCallback?.invoke(false)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit_tips
    }
}
