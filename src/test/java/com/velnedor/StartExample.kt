/*
 * Opens the main screen, clicks its confirm button and then its idiom entry, and builds the
 * activity that click started, printing the visible text after each step. texts walks the view
 * tree, and show first pumps the main looper so work posted by background replies reaches the
 * screen.
 */
package com.velnedor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velnedor.activity.ChengyuActivity
import com.velnedor.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Not a test: starts the app in its host, Robolectric, against the stand-in server already running on
 * 127.0.0.1:8089, and prints what its screens show. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    /**
     * Hidden views give nothing, and so does their whole subtree; blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        // Thirty rounds, each advancing the main looper 100 ms and then sleeping 50 ms, give
        // replies on other threads about 1.5 s of real time to post back.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        println("== ${activity.javaClass.simpleName}: " + texts(activity.window.decorView).joinToString(" | ") { it.take(40) })
    }

    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show(main)
        main.findViewById<View>(R.id.btnConfirm).performClick()
        show(main)
        main.findViewById<View>(R.id.tvChengyu).performClick()
        show(Robolectric.buildActivity(ChengyuActivity::class.java, shadowOf(main).nextStartedActivity).setup().get())
    }
}
