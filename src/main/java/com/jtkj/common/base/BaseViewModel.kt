/*
 * An empty ViewModel base that adds nothing to ViewModel.
 */
package com.jtkj.common.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
