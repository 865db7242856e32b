package com.edu.eduapp.koltin

import com.edu.eduapp.LogUtil

/**
 * Usage analytics. No analytics service is served here, so the events are only logged.
 */
object TalkingTools {
    private const val TAG = "TalkingTools"

    fun onEventCount(event: String) = LogUtil.e(TAG, "count: $event")

    /**
     * Start and end are logged separately; nothing pairs them or measures the time between.
     */
    fun onEventTimeStart(page: String) = LogUtil.e(TAG, "start: $page")

    fun onEventTimeEnd(page: String) = LogUtil.e(TAG, "end: $page")
}
