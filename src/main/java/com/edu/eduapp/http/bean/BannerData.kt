package com.edu.eduapp.http.bean

/** The banner's size in pixels. */
class BannerData {
    /**
     * Both stay 0.0 when missing; check before dividing one by the other.
     */
    var width: Double = 0.0
    var height: Double = 0.0
}
