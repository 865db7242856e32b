package com.edu.eduapp.event

/** Asks the hot list to load again from page 1. */
class HotRefreshEvent
