/*
 * Declares a view model with no state or methods of its own.
 */
package com.cyredex.module_itjs_widget.model

import androidx.lifecycle.ViewModel

class OtherWidgetModel : ViewModel()
