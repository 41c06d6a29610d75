/*
 * An open AppCompatActivity base that adds no behaviour of its own.
 */
package com.jtkj.common.mvvm.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
