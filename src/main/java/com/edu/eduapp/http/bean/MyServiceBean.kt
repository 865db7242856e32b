package com.edu.eduapp.http.bean

/** A service of the user's own list. */
class MyServiceBean : ServiceInfoBean()
