package com.edu.eduapp.event

/** A user field changed: type 1 is the phone number, value its new text. */
class UserInfoEvent(val type: Int, val value: String?)
