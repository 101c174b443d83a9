/*
 * Each test gets a fresh StandInServer on the port remembered across tests, stopped afterwards;
 * helpers pump the main looper until server answers land, find the newest popup in an activity,
 * and lay out a list before tapping its rows.
 */
package com.velnedor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnedor.stub.StandInServer
import com.velnedor.utils.SPUtils
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app against a fresh stand-in server; the Retrofit client keeps the first server's port. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StandInServer
    val app: VelnedorApp get() = RuntimeEnvironment.getApplication() as VelnedorApp

    @Before
    fun startServer() {
        // Reusing the port keeps new servers where the Retrofit client points; the first test
        // passes 0.
        server = StandInServer(port)
        port = server.port()
        // Only the first setting matters: BASE_URL is read once, when the client class loads.
        System.setProperty("velnedor.baseUrl", "http://127.0.0.1:$port/")
    }

    @After
    fun stopServer() = server.stop()

    fun store(key: String, value: Any) = SPUtils.put(app, key, value)

    fun score(userId: Int) = server.data.users.first { it.id == userId }.subjectcount

    /** Runs the main looper until the condition holds (server answers arrive there). */
    fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            // Retrofit delivers callbacks on the main thread, so idling it runs them.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met in time")
    }

    inline fun <reified T : View> Activity.popup(): T? {
        val content = findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
    }

    fun RecyclerView.rows(): List<Any?> = (adapter as BaseQuickAdapter<*, *>).data

    fun RecyclerView.clickRow(position: Int) {
        // An exact width and a tall limit lay out the rows, so a holder exists for position.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next one started.
     */
    fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    companion object {
        var port = 0
    }
}
