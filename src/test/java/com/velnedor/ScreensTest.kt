/*
 * Starts the web, story and idiom detail screens with extras and checks that each one shows what
 * it was given. For the web and detail screens it also checks that clicking the title bar's left
 * view finishes the activity.
 */
package com.velnedor

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.velnedor.activity.*
import com.velnedor.contant.ContantHelper
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The screens that show what they are opened with. */
class ScreensTest : AppTest() {
    /**
     * Points the intent at the given type and runs the activity through setup, so its views exist
     * before any check.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent) = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    @Test
    fun webPageLoadsUrlUnderTitle() {
        val web = open(WebActivity::class.java, Intent().putExtra(ContantHelper.URL, ContantHelper.YINSI_URL).putExtra(ContantHelper.TITLE, "隐私政策"))
        assertEquals(ContantHelper.YINSI_URL, shadowOf(web.mBinding.webView).lastLoadedUrl)
        // Index 1 is the title because TitleBar adds the back word, the title and the right word
        // in that order.
        assertEquals("隐私政策", (web.mBinding.title.getChildAt(1) as TextView).text.toString())
        web.mBinding.title.leftView.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun storyAndIdiomScreensShowWhatTheyAreGiven() {
        val play = open(PlayActivity::class.java, Intent().putExtra(ContantHelper.ID, 7))
        assertEquals("故事编号：7", play.mBinding.tvContent.text.toString())
        val detail = open(ChengyuDetailActivity::class.java, Intent().putExtra(ContantHelper.TITLE, "画蛇添足"))
        assertEquals("画蛇添足", detail.mBinding.tvContent.text.toString())
        detail.mBinding.title.leftView.performClick()
        assertTrue(detail.isFinishing)
    }
}
