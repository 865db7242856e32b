package com.edu.eduapp.function.home.vservice.square

import androidx.appcompat.app.AppCompatActivity

/**
 * The service hall; this version has only its limit of the user's own services.
 */
class AppHallActivity : AppCompatActivity() {
    /**
     * Zero until the home page grid sets it.
     */
    companion object {
        /** How many services the user may keep: the home page grid sets it from its rows. */
        @JvmField
        var MAX = 0
    }
}
