/*
 * Helpers the Robolectric tests share. A local HTTP server from StubServer serves a folder for
 * network tests and points AppConfig.SERVER_URL at its port; the ARouter reset, looper idling and
 * polling let posted callbacks and background work finish inside a test; the remaining helpers
 * answer the picture picker and permission requests as a user would, or draw a screenshot. server
 * is the only state kept between calls, so startServer and stopServer must pair, as the tests'
 * before and after steps do.
 */
package com.example.module_hzd_host

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.example.stubs.StubServer
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.sun.net.httpserver.HttpServer
import com.torvato.lib_base.constant.AppConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the tests share: the stub server, ARouter's reset, the main looper, permissions. */
object TestSupport {
    /**
     * A relative path, so it resolves against the test process's working directory; tests rely on
     * files under it such as 风景/sea.png.
     */
    val stubData = File("stubs/server-data")
    private var server: HttpServer? = null

    /** Serves [folder] on a free port of this machine and points the app's setting at it. */
    fun startServer(folder: File = stubData) {
        // Stops any earlier server first, so a second startServer, as in a reload test, leaves
        // only the new one running.
        stopServer()
        server = StubServer.start(folder, 0).also { AppConfig.SERVER_URL = "http://127.0.0.1:${it.address.port}/" }
    }

    fun stopServer() {
        // stop(0) closes at once without waiting for open exchanges; with no server nothing is
        // called.
        server?.stop(0)
        server = null
    }

    /** ARouter keeps static state: start it again on this test's application (debug mode allows that). */
    fun resetRouter() {
        // Order matters: debug mode first, then destroy, then init on the current test's
        // application.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while background work runs, until [done] or about five seconds. */
    fun waitFor(done: () -> Boolean): Boolean {
        // 100 rounds of idle plus a 50 ms sleep make the five seconds; done is checked right after
        // each idle, so a result posted to the main looper is seen in that round.
        repeat(100) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Lets background work (network, image loading) finish for about a second. */
    fun settle() {
        // Unlike waitFor it has no condition and always takes the full 20 × 50 ms.
        repeat(20) {
            idle()
            Thread.sleep(50)
        }
    }

    fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** The next activity started, by an activity or by ARouter through the application. */
    fun nextStarted(): Intent? {
        // Idling first lets clicks that post their navigation run; each read consumes one intent,
        // so the next call gives the following one or null.
        idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Starts the app at its launcher and opens the page of tab [index]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> openPage(index: Int): T {
        // setup runs MainActivity to resumed; showPage switches the tab and idle lets posted work
        // run before the fragment is looked up in R.id.main.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showPage(index)
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.main) as T
    }

    /** Answers the open picture picker with one picture, as a user's pick would. */
    fun pick(path: String, realPath: String) {
        val picked = LocalMedia().apply {
            this.path = path
            this.realPath = realPath
        }
        // Calls the picker's result listener directly, so a picker must have been opened first for
        // that listener to be set.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
    }

    /** Answers the permission request [ask] of [activity] with a refusal, as a user would. */
    fun refuse(activity: Activity, ask: Intent) {
        // Copies the asked permission names from the request and gives one denied result, matching
        // a request for a single permission.
        val denied = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, denied)
    }

    /** Lets the fake clock run, so that double-click guards let the next click through. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Needs a laid-out window: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Written under target/screenshots relative to the working directory; a file of the same
        // name is overwritten.
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
