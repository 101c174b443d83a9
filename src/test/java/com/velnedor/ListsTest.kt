/*
 * Each test opens one list screen on the server's seeded data and checks its rows, then stops the
 * server so a further page request must mark the footer failed. For stories, a row tap must start
 * the next screen with the row's id.
 */
package com.velnedor

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.velnedor.activity.*
import com.velnedor.bean.story.*
import com.velnedor.contant.ContantHelper
import com.velnedor.stub.StandInServer
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The paged lists: leaderboard, story search and collected stories. */
class ListsTest : AppTest() {
    /** With the server gone, a page request marks the footer failed, so a tap on it can retry. */
    private fun RecyclerView.pageFailsWithoutServer(request: () -> Unit) {
        val more = (adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // Lets any first load settle, so the Fail seen later comes from the request made after
        // stop.
        waitFor { more.loadMoreStatus != LoadMoreStatus.Loading }
        server.stop()
        request()
        waitFor { more.loadMoreStatus == LoadMoreStatus.Fail }
    }

    @Test
    fun leaderboardPagesCopyAndRefresh() {
        // Twenty users scoring 1, ids from 100, join the four seeded ones: 24 in all, 20 per page.
        repeat(20) { server.data.users.add(StandInServer.User().apply { id = 100 + it; nickname = "玩家$it"; subjectcount = 1 }) }
        val rank = Robolectric.buildActivity(RankListActivity::class.java).setup().get()
        val list = rank.mBinding.recyclerView
        waitFor { list.rows().size == 20 }
        assertEquals(listOf("小红", "丽丽", "小明"), list.rows().take(3).map { (it as UserModel).nickname })
        val more = (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // loadMoreToLoading calls the load-more listener, asking for the next page: 4 rows.
        more.loadMoreToLoading()
        waitFor { list.rows().size == 24 }
        assertEquals("阿强", (list.rows().last() as UserModel).nickname)
        more.loadMoreToLoading()
        // A third page has no rows, so the footer is expected to end with 24 shown.
        waitFor { more.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(24, list.rows().size)

        rank.mBinding.ptrl.autoRefresh()
        // After a refresh the next page to ask for is 2 again, and only the first 20 rows remain.
        waitFor { rank.page == 2 }
        assertEquals(20, list.rows().size)

        waitFor { rank.mBinding.mMarqueeView.text.isNotEmpty() }
        rank.mBinding.clPayWx.performClick()
        val clip = rank.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("QQ号:123456789", clip.primaryClip!!.getItemAt(0).text)
        assertEquals("复制客服联系方式成功", ShadowToast.getTextOfLatestToast())
        list.pageFailsWithoutServer { more.loadMoreToLoading() }
        rank.mBinding.closeIv.performClick()
        assertTrue(rank.isFinishing)
    }

    @Test
    fun searchNeedsKeywordThenOpensStory() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.mBinding.tvSearch.performClick()
        assertEquals("请输入要查询的故事", ShadowToast.getTextOfLatestToast())
        // The pause and an idle let any stray reply land, so the empty list shows that no search
        // ran without a keyword.
        Thread.sleep(300)
        waitFor { true }
        assertTrue(search.mBinding.recyclerView.rows().isEmpty())
        search.mBinding.cet.setText("故事")
        search.mBinding.tvSearch.performClick()
        waitFor { search.mBinding.recyclerView.rows().isNotEmpty() }
        // Only stories 1, 2 and 5 match 故事 in the server's data.
        assertEquals(listOf(1, 2, 5), search.mBinding.recyclerView.rows().map { (it as StoryModel).id })
        // The search button is the retry here; with the server gone it fails and shows a toast.
        search.mBinding.recyclerView.pageFailsWithoutServer { search.mBinding.tvSearch.performClick() }
        assertEquals("搜索失败，请重试", ShadowToast.getTextOfLatestToast())
        // Row 1 holds story 2, so PlayActivity must get ID 2.
        search.mBinding.recyclerView.clickRow(1)
        val play = search.started()
        assertEquals(PlayActivity::class.java.name, play.component!!.className)
        assertEquals(2, play.getIntExtra(ContantHelper.ID, 0))
    }

    @Test
    fun collectedStoriesOfStoredUser() {
        // The user id is stored before launch, since the list is asked for user 1's stories.
        store(ContantHelper.USER_ID, 1)
        val intent = Intent(app, StoryCollectListActivity::class.java).putExtras(Bundle().apply { putString(ContantHelper.TITLE, "我的收藏") })
        val collect = Robolectric.buildActivity(StoryCollectListActivity::class.java, intent).setup().get()
        waitFor { collect.mBinding.recyclerView.rows().isNotEmpty() }
        assertEquals(listOf("画蛇添足的故事", "龟兔赛跑"), collect.mBinding.recyclerView.rows().map { (it as CollectModel).title })
        collect.mBinding.recyclerView.pageFailsWithoutServer { collect.mBinding.ptrl.autoRefresh() }
        collect.mBinding.recyclerView.clickRow(1)
        // Row 1 holds the story with story_id 4.
        assertEquals(4, collect.started().getIntExtra(ContantHelper.ID, 0))
    }
}
