package com.edu.eduapp.http.bean

/**
 * A newer version of the app: updateType 1 is a mandatory update, any other a recommended one.
 */
class UpdateBean {
    var version: String = ""
    var remark: String = ""
    /**
     * Stays 0 if missing, which counts as a recommended update.
     */
    var updateType: Int = 0
    var url: String = ""
}
