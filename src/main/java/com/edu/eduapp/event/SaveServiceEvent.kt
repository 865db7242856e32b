/*
 * Event object carrying a single read-only integer status for subscribers.
 */
package com.edu.eduapp.event

class SaveServiceEvent(val status: Int)
