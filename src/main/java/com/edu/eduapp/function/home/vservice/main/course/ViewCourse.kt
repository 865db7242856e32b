package com.edu.eduapp.function.home.vservice.main.course

/**
 * The course section of the home page. This version has no course data or view, and nothing
 * creates it.
 */
class ViewCourse {
    /**
     * Has no body, so calling it changes nothing.
     */
    fun initView() {}
}
