/*
 * Another empty, open ViewModel base with no members.
 */
package com.jtkj.common.mvvm.viewModel

import androidx.lifecycle.ViewModel

open class BaseViewModel2 : ViewModel()
