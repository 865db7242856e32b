package com.edu.eduapp.http.bean

/**
 * A home page banner: its picture (img), title and the link a tap opens (url).
 */
class BannerBean {
    var id: String? = null
    var img: String? = null
    var title: String? = null
    /**
     * Left null when the answer has no url.
     */
    var url: String? = null
}
