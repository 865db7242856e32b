package com.edu.eduapp.http.bean

/** The school's CAS settings: whether logins go through CAS. */
class CasBean {
    /**
     * False unless the answer sets it, so CAS is off by default.
     */
    var openCas: Boolean = false
}
