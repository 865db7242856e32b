package com.edu.eduapp.http.bean

/**
 * A service of the portal: its name, icon and the address that opens it.
 */
open class ServiceInfoBean {
    /**
     * Shared by AllServiceBean and MyServiceBean, which add no fields.
     */
    var serviceId: String? = null
    var serviceName: String? = null
    var serviceIcon: String? = null
    var serviceUrl: String? = null
}
