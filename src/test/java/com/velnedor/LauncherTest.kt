/*
 * Drives MainActivity's consent popup. Cancel finishes; confirm dismisses it, stores IS_AGREE and
 * lets the entry buttons start their screens; the close icon does neither, so the popup returns.
 * Each protocol phrase opens WebActivity with its URL and bare title.
 */
package com.velnedor

import android.text.Spanned
import android.text.style.ClickableSpan
import com.velnedor.activity.*
import com.velnedor.contant.ContantHelper
import com.velnedor.databinding.*
import com.velnedor.dialog.*
import com.velnedor.utils.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric

class LauncherTest : AppTest() {
    /**
     * setup brings the activity to resumed and visible, so the popup is expected on screen when it
     * returns.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.privacy() = DialogPrivacyBinding.bind(popup<PrivacyPopup>()!!.popupImplView)

    @Test
    fun consentThenEntries() {
        // Preferences start empty in each test, so this first launch shows the popup.
        val first = launch()
        first.privacy().btnCancel.performClick()
        assertTrue(first.isFinishing)

        val main = launch()
        main.privacy().btnConfirm.performClick()
        assertNull(main.popup<PrivacyPopup>())
        assertEquals(true, SPUtils.get(app, ContantHelper.IS_AGREE, false))
        main.mBinding.tvChengyu.performClick()
        assertEquals(ChengyuActivity::class.java.name, main.started().component!!.className)
        main.mBinding.tvSearch.performClick()
        assertEquals(SearchActivity::class.java.name, main.started().component!!.className)
        main.mBinding.tvCollect.performClick()
        assertEquals(StoryCollectListActivity::class.java.name, main.started().component!!.className)
        // A third launch, now agreed, shows no popup.
        assertNull(launch().popup<PrivacyPopup>())
    }

    @Test
    fun closeIconRunsNeitherCallback() {
        val main = launch()
        main.privacy().ivClose.performClick()
        assertNull(main.popup<PrivacyPopup>())
        assertFalse(main.isFinishing)
        assertEquals(false, SPUtils.get(app, ContantHelper.IS_AGREE, false))
        // Nothing was stored, so the next launch asks again.
        assertNotNull(launch().popup<PrivacyPopup>())
    }

    @Test
    fun eachPhraseOpensItsPage() {
        val main = launch()
        val text = main.privacy().tvProtocol.text as Spanned
        listOf(
            "《用户协议》" to ContantHelper.YONGHU_URL, "《隐私政策》" to ContantHelper.YINSI_URL,
            "《儿童个人信息保护规则》" to ContantHelper.ERTONGBAOHU_URL, "《青少年文明公约》" to ContantHelper.WENMING_URL
        ).forEach { (phrase, url) ->
            val at = text.lastIndexOf(phrase) + 1
            // lastIndexOf plus one lands inside the phrase's last occurrence, where exactly one
            // span should sit; single fails on none or several.
            text.getSpans(at, at, ClickableSpan::class.java).single().onClick(main.privacy().tvProtocol)
            val intent = main.started()
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra(ContantHelper.URL))
            // The title is the phrase without brackets, e.g. 《隐私政策》 gives 隐私政策.
            assertEquals(phrase.trim('《', '》'), intent.getStringExtra(ContantHelper.TITLE))
        }
    }
}
