package com.edu.eduapp.http.bean

import net.belterio.facefingerprint.httpnetwork.bean.CASLoginBean

/**
 * A login: the user's record, whether the account may use the app (accessStatus "0": blocked), and
 * the CAS result with the password's state.
 */
class loginBean {
    var user: UserBean? = null
    /**
     * Empty when missing; only "0" means blocked, so empty allows access.
     */
    var accessStatus: String = ""
    var cas: CASLoginBean? = null
}
