/*
 * Initialises the ARouter route table and the Toaster library once, in the Application's onCreate,
 * which runs before any activity starts.
 */
package com.example.module_hzd_host

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster

class HostApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        Toaster.init(this)
    }
}
