/*
 * Holds the picker's mode choice; PHOTO, the only mode, opens images.
 */
package com.fenghuajueli.lib_pictureselect.config

object PhotoConfig {
    enum class Mode { PHOTO }
}
