package com.edu.eduapp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.random.Random

/**
 * Digits that roll: start() shows random digits for a moment, then settles on the text it had.
 * The higher the speed, the slower each roll.
 */
class RandomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var speeds = 1
    private var rolls = 0
    private var target: CharSequence = ""
    private val roll = object : Runnable {
        override fun run() {
            // Post-decrement: with rolls at 10 there are ten random frames, then the eleventh run
            // restores the text.
            if (rolls-- > 0) {
                text = target.map { if (it.isDigit()) '0' + Random.nextInt(10) else it }.joinToString("")
                // Speeds of 1 waits 20 ms per frame, about 200 ms in all; 3 waits 60 ms.
                postDelayed(this, 20L * speeds)
            } else {
                text = target
            }
        }
    }

    fun setSpeeds(speeds: Int) {
        this.speeds = speeds
    }

    fun start() {
        removeCallbacks(roll)
        target = text
        rolls = 10
        post(roll)
    }
}
