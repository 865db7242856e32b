package com.edu.eduapp.http.bean

/** The school calendar of today: the term and its week. */
class CalendarBean {
    var term: String? = null
    /**
     * Stays 0 when the answer has no week field.
     */
    var week: Int = 0
}
