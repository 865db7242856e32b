package com.edu.eduapp.http.bean

/** A to-do item; the home page has no view for it in this version. */
class AgencyBean
