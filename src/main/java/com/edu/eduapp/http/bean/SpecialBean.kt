package com.edu.eduapp.http.bean

/** A special topic; the home page has no view for it in this version. */
class SpecialBean
