/*
 * Event with an integer status; LoginActivity finishes on any one.
 */
package com.edu.eduapp.event

class LoginEvent(val status: Int)
