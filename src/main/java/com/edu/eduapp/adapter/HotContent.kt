package com.edu.eduapp.adapter

/**
 * A hot message of a service account (mpName).
 */
class HotContent {
    /**
     * Any field may be null. HotAdapter shows only title and mpName.
     */
    var id: String? = null
    var title: String? = null
    var mpName: String? = null
    var url: String? = null
}
