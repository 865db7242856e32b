package com.edu.eduapp.http.bean

/** The privacy terms: their text, the reminder under them, and their version, which grows. */
class PrivacyBean {
    var appUseAgreement: String = ""
    var reminder: String = ""
    /**
     * Null when the answer has no version; check before comparing.
     */
    var version: Int? = null
}
