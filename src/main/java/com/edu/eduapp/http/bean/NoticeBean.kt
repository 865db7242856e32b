package com.edu.eduapp.http.bean

import java.io.Serializable

/**
 * A notice of a service account (mpNme). Two pushes of the same notice are equal.
 */
data class NoticeBean(
    var id: String? = null,
    var mpNme: String? = null,
    var title: String? = null,
    var url: String? = null,
    var img: String? = null,
    var time: String? = null
) : Serializable
