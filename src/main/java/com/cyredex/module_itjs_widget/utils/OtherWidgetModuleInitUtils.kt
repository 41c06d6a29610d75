/*
 * Keeps the latest step counter reading in a process-wide object so widget code can read steps at
 * any time. initStep registers one listener; the listener object is not kept anywhere, so it stays
 * registered for the rest of the process.
 */
package com.cyredex.module_itjs_widget.utils

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

object OtherWidgetModuleInitUtils {
    /** Steps since the device booted, as the step counter last told; -1 until it does. */
    var steps = -1f
        private set
    /**
     * Set only from registerListener's result, so a failed registration lets a later call try
     * again.
     */
    private var listening = false

    /** Starts following the step counter for the steps widget, once. */
    fun initStep(application: Application) {
        if (listening) return
        val sensorManager = application.getSystemService(SensorManager::class.java)
        // Devices without a step counter return here and leave steps at -1.
        val counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        listening = sensorManager.registerListener(object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                steps = event.values[0]
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }, counter, SensorManager.SENSOR_DELAY_NORMAL)
    }
}
