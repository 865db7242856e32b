/*
 * Key names for the store opened with ID "serviceModel".
 */
package com.edu.eduapp.third.mmkv

object ServiceMMKV : BaseMMKV("serviceModel") {
    const val USER_ALL_SERVICE = "user_all_service"
    const val ALL_SERVICE = "all_service"

}
