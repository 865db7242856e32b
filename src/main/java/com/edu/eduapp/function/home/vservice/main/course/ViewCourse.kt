package com.edu.eduapp.function.home.vservice.main.course

/**
 * The course section of the home page. This version has no course data or view, so it shows
 * nothing.
 */
class ViewCourse {
    fun initView() {}
}
