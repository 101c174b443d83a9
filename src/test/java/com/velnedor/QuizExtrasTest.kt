/*
 * With no type stored, opening the quiz brings up the type picker; the test waits for it and the
 * notice. It then checks that the notice is the server's gamenoti and is scrolling, that the rules
 * icon opens WebActivity at GAME_RULER_URL, that the right title button opens RankListActivity and
 * that the left one finishes.
 */
package com.velnedor

import com.velnedor.activity.*
import com.velnedor.contant.ContantHelper
import com.velnedor.dialog.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric

/** The quiz screen's notice, rules, rank and back, before any question is loaded. */
class QuizExtrasTest : AppTest() {
    @Test
    fun noticeRulesRankAndBack() {
        val quiz = Robolectric.buildActivity(ChengyuActivity::class.java).setup().get()
        waitFor { quiz.popup<SubjectTypeListPopup>() != null && quiz.mBinding.mMarqueeView.text.isNotEmpty() }
        assertEquals(server.data.config["gamenoti"], quiz.mBinding.mMarqueeView.text.toString())
        // isSelected is what MarqueeView.startScroll sets.
        assertTrue(quiz.mBinding.mMarqueeView.isSelected)

        quiz.mBinding.ivRuler.performClick()
        val rules = quiz.started()
        assertEquals(WebActivity::class.java.name, rules.component!!.className)
        assertEquals(ContantHelper.GAME_RULER_URL, rules.getStringExtra(ContantHelper.URL))
        quiz.mBinding.title.rightView.performClick()
        assertEquals(RankListActivity::class.java.name, quiz.started().component!!.className)
        quiz.mBinding.title.leftView.performClick()
        assertTrue(quiz.isFinishing)
    }
}
