package com.edu.eduapp.http.bean

/**
 * A home page section: id "2" notices, "3" my services, "4" tripartite services; its title
 * (showName) and how many rows it shows (homeRow).
 */
class ServiceConfig(var id: String = "", var showName: String? = null, var homeRow: Int = 1)
