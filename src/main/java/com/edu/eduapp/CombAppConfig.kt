package com.edu.eduapp

import com.edu.eduapp.base.MyApplication

/**
 * Server addresses. The address saved on the debug screen (DebugUtil "COMB_URL" / "COMB_IM_URL")
 * wins over the built-in default, and every other address derives from it.
 */
object CombAppConfig {
    @JvmField
    var COMB = "http://portal.demohost.example/"

    @JvmField
    var COMB_IM = "http://im.demohost.example/imApi/"

    @JvmField
    var WEB_TESt = false

    /**
     * The debug address is read on every call, so a saved one applies at once. An unsaved or empty
     * one falls back to COMB.
     */
    @JvmStatic
    fun getComb(): String = DebugUtil.getString(MyApplication.getContext(), "COMB_URL").ifEmpty { COMB }

    /**
     * Same rule for the IM address, falling back to COMB_IM.
     */
    @JvmStatic
    val combIM: String
        get() = DebugUtil.getString(MyApplication.getContext(), "COMB_IM_URL").ifEmpty { COMB_IM }

    /** The portal API. */
    @JvmStatic
    fun getCombUrl(): String = getComb()

    /** The face server that the face check uploads to. */
    @JvmStatic
    fun getCombFaceUrl(): String = getComb() + "face/"

    /** The face server of the newer face check. */
    @JvmStatic
    fun getNewCombFaceUrl(): String = getComb() + "newFace/"
}
