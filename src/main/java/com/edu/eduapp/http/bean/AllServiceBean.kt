package com.edu.eduapp.http.bean

/** A service of the list of all services. */
class AllServiceBean : ServiceInfoBean()
