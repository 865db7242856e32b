package com.edu.eduapp.third.bugly

import com.tencent.bugly.crashreport.CrashReport

object BugLyUtil {
    /** Reports an exception that the app caught and went on after. */
    @JvmStatic
    fun catchException(e: Throwable) {
        CrashReport.postCatchedException(e)
    }
}
