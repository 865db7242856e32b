package com.edu.eduapp.http.bean

import java.io.Serializable

/** A stored photo of the user, with how similar (percent) the captured face is to it. */
class AuthPhoneBean : Serializable {
    var photoUrl: String? = null
    var photoName: String? = null
    /**
     * Stays 0.0 when the answer leaves similarity out.
     */
    var similarity: Double = 0.0
}
