package com.edu.eduapp.http.bean

/** The login page's tip about which account to use. */
class reminderBean {
    /**
     * Empty when the answer leaves it out; check before showing.
     */
    var accountReminder: String = ""
}
