package com.edu.eduapp.http.bean

import java.io.Serializable

/**
 * A face check: the captured face (liveFace), the stored photos compared with it, whether a person
 * must confirm the match (isArtificial), and the user's info rows under their title.
 */
class FaceAuthBean : Serializable {
    var liveFace: String? = null
    var isArtificial: Boolean = false
    /**
     * Empty when the answer leaves the field out; an explicit JSON null still gives null.
     */
    var verifyPhotoList: List<AuthPhoneBean> = emptyList()
    var userShowInfoTitle: String? = null
    var userInfo: Map<String, String> = emptyMap()
}
