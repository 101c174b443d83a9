/*
 * Tests store TYPE_STR, IS_LOGIN and USER_ID before opening, then answer by tapping options and
 * the AnswerStatusPopup and ExitTipsPopup buttons; shown() flattens the screen into one line for
 * checks.
 */
package com.velnedor

import android.view.KeyEvent
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.velnedor.activity.*
import com.velnedor.bean.ObjectBox
import com.velnedor.bean.story.*
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.*
import com.velnedor.dialog.*
import com.velnedor.utils.SPUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import java.net.InetSocketAddress

/** The quiz screen with its question store (ObjectBox), emptied before each test. */
class QuizStoreTest : AppTest() {
    private val box get() = ObjectBox.boxStore.boxFor(SubjectModel::class.java)

    @Before
    fun emptyStore() {
        // Emptied so questions come from the server unless a test saves them itself.
        box.removeAll()
    }

    private fun open(): ChengyuActivity {
        val quiz = Robolectric.buildActivity(ChengyuActivity::class.java).setup().get()
        waitFor { quiz.mBinding.answeridiomsTitle.text.isNotEmpty() || quiz.popup<SubjectTypeListPopup>() != null }
        return quiz
    }

    /**
     * E.g. 第3题 亡羊补_ 圈栏牢门: title, answer cells with the blank as _, then the four options in order.
     */
    private fun ChengyuActivity.shown() = mBinding.answeridiomsTitle.text.toString() + " " +
        mBinding.answeridiomsGrid.rows().joinToString("") { (it as AnswerItem).str.ifEmpty { "_" } } + " " +
        mBinding.answeridiomsRecyclerView.rows().joinToString("") { (it as AnswerItem).str }

    private fun ChengyuActivity.answer(option: Int): DialogToolIdiomsanswerBinding {
        mBinding.answeridiomsRecyclerView.clickRow(option)
        return DialogToolIdiomsanswerBinding.bind(popup<AnswerStatusPopup>()!!.popupImplView)
    }

    private fun ChengyuActivity.exitTips() = DialogExitTipsBinding.bind(popup<ExitTipsPopup>()!!.popupImplView)

    @Test
    fun typePickThenQuestionsFromServerThenFromStore() {
        store(ContantHelper.USER_ID, 1)
        val quiz = open()
        val picker = quiz.popup<SubjectTypeListPopup>()!!
        // Neither the back key nor a tap on the picker closes it.
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        picker.performClick()
        assertNotNull(quiz.popup<SubjectTypeListPopup>())
        DialogSubjectTypeBinding.bind(picker.popupImplView).recyclerView.clickRow(1)
        waitFor { quiz.mBinding.answeridiomsTitle.text.isNotEmpty() }
        assertEquals("第3题 亡羊补_ 圈栏牢门", quiz.shown())
        // Picking stores the typestr, a positive SAVE_TIME and the type's four questions.
        assertEquals("3-5", SPUtils.get(app, ContantHelper.TYPE_STR, ""))
        assertTrue(SPUtils.get(app, ContantHelper.SAVE_TIME, 0L) as Long > 0)
        assertEquals(4, box.count())

        // With the server's questions cleared, a new screen still shows question 3 from the box.
        server.data.subjects.clear()
        assertEquals("第3题 亡羊补_ 圈栏牢门", open().shown())
    }

    @Test
    fun loggedInAnswersMoveTheScore() {
        store(ContantHelper.TYPE_STR, "3-5")
        store(ContantHelper.IS_LOGIN, true)
        store(ContantHelper.USER_ID, 1)
        val quiz = open()
        // Option 2, 牢, fills the blank of 亡羊补_ and stays selected.
        val right = quiz.answer(2)
        assertEquals("第3题 亡羊补牢 圈栏牢门", quiz.shown())
        assertTrue((quiz.mBinding.answeridiomsRecyclerView.rows()[2] as AnswerItem).select)
        // A right answer shows idiomsNextBtnTv2, which opens the idiom's detail; a wrong one hides
        // it.
        assertEquals(android.view.View.VISIBLE, right.idiomsNextBtnTv2.visibility)
        // Logged in, the seeded score 2 rises to 3, then the wrong 捂 on 掩耳盗铃 brings it back to 2.
        waitFor { score(1) == 3 }
        right.idiomsNextBtnTv.performClick()
        assertEquals("第4题 _耳盗铃 捂掩遮盖", quiz.shown())
        assertEquals(android.view.View.GONE, quiz.answer(0).idiomsNextBtnTv2.visibility)
        waitFor { score(1) == 2 }
    }

    @Test
    fun guestFlowNextExitDetailAndEnd() {
        store(ContantHelper.TYPE_STR, "3-5")
        store(ContantHelper.USER_ID, 1)
        val quiz = open()
        quiz.answer(2).idiomsNextBtnTv.performClick()
        assertEquals("第4题 _耳盗铃 捂掩遮盖", quiz.shown())
        // Option 1, 掩, is right; Tv3 opens the exit dialog, and continuing past the last question
        // shows 题目已答完 while the screen stays open.
        quiz.answer(1).idiomsNextBtnTv3.performClick()
        quiz.exitTips().tvContinue.performClick()
        assertEquals("题目已答完", quiz.mBinding.answeridiomsTitle.text.toString())
        assertFalse(quiz.isFinishing)

        val wrong = open()
        wrong.answer(0).idiomsNextBtnTv.performClick()
        assertTrue(wrong.isFinishing)

        val quit = open()
        // The detail button sends the answer as TITLE and leaves the status popup showing, so its
        // Tv3 can still reach quit.
        quit.answer(2).idiomsNextBtnTv2.performClick()
        val detail = quit.started()
        assertEquals(ChengyuDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("亡羊补牢", detail.getStringExtra(ContantHelper.TITLE))
        quit.popup<AnswerStatusPopup>()!!.let { DialogToolIdiomsanswerBinding.bind(it.popupImplView) }.idiomsNextBtnTv3.performClick()
        quit.exitTips().tvQuit.performClick()
        assertTrue(quit.isFinishing)
        // The pause and idle let any score call land; as a guest the score stays at 2.
        Thread.sleep(300)
        waitFor { true }
        assertEquals(2, score(1))
    }

    @Test
    fun emptyAnswerEndsLoadingWithoutQuestions() {
        store(ContantHelper.TYPE_STR, "3-5")
        server.stop()
        // On the same port, every path answers 204 with no body, so Retrofit yields a null body.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        empty.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        empty.start()
        val quiz = try { open() } finally { empty.stop(0) }
        // A null reply ends loading: 题目已答完 shows and rlZhezhao is GONE.
        assertEquals("题目已答完", quiz.mBinding.answeridiomsTitle.text.toString())
        assertEquals(View.GONE, quiz.mBinding.rlZhezhao.visibility)
    }
}
