/*
 * Event object carrying a single integer status, set at construction.
 */
package com.edu.eduapp.event

class RefreshEvent(val status: Int)
