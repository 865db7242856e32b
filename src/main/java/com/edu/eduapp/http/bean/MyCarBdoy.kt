package com.edu.eduapp.http.bean

/** The body asking for a user's own services. */
class MyCarBdoy(val userId: String?)
