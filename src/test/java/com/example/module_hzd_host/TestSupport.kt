package com.example.module_hzd_host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.example.stubs.StubServer
import com.sun.net.httpserver.HttpServer
import com.torvato.lib_base.constant.AppConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the tests share: the stub server, ARouter's reset, the main looper, permissions. */
object TestSupport {
    val stubData = File("stubs/server-data")
    private var server: HttpServer? = null

    /** Serves [folder] on a free port of this machine and points the app's setting at it. */
    fun startServer(folder: File = stubData) {
        stopServer()
        server = StubServer.start(folder, 0).also { AppConfig.SERVER_URL = "http://127.0.0.1:${it.address.port}/" }
    }

    fun stopServer() {
        server?.stop(0)
        server = null
    }

    /** ARouter keeps static state: start it again on this test's application (debug mode allows that). */
    fun resetRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while background work runs, until [done] or about five seconds. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Lets background work (network, image loading) finish for about a second. */
    fun settle() {
        repeat(20) {
            idle()
            Thread.sleep(50)
        }
    }

    fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    fun nextStarted(activity: Activity): Intent? {
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
