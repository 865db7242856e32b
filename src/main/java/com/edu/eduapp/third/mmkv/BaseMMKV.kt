/*
 * Stores and reads settings in an MMKV instance chosen by mmapID, which every get, put, remove and
 * clear call reopens through mmkvWithID. put picks the typed encode overload from the value's
 * runtime type. setArray and getArray use the default MMKV instance instead, keeping a list as a
 * count under name+"size" plus one Gson JSON string per element under name+index, so subclasses
 * passing the same name share those entries.
 */
package com.edu.eduapp.third.mmkv

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * MMKV 基类
 * */
open class BaseMMKV(val mmapID: String) {
    /**
     * 通用存储方法
     * */
    fun put(key: String?, value: Any) {
        val kv = MMKV.mmkvWithID(mmapID)

        if (value is String) {
            kv.encode(key, value)
        } else if (value is Int) {
            kv.encode(key, value)
        } else if (value is Boolean) {
            kv.encode(key, value)
        } else if (value is Float) {
            kv.encode(key, value)
        } else if (value is Long) {
            kv.encode(key, value)
        } else {
            // Any other type, such as a Double, is saved as its toString() text.
            kv.putString(key, value.toString())
        }

    }

    /**
     * 获取mmkv
     * */
    fun getMMKV(): MMKV {
        return MMKV.mmkvWithID(mmapID)
    }

    fun getString(key: String, defaultValue: String = "") = MMKV.mmkvWithID(mmapID).decodeString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return MMKV.mmkvWithID(mmapID).decodeBool(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return MMKV.mmkvWithID(mmapID).decodeInt(key, defaultValue)
    }

    /**
     * 清空保存的值
     * */
    fun clearAll() {
        MMKV.mmkvWithID(mmapID).clearAll()
    }

   fun remove(KEY: String){
        MMKV.mmkvWithID(mmapID).remove(KEY)
    }

    /**
     * 此方法仅支持实体类集合
     */
    fun <T> setArray(name: String, list: List<T>?) {

        val mPrefs = MMKV.defaultMMKV()
        if (list != null && list.isNotEmpty()) {
            // For name "a" and two elements this writes "asize"=2, then "a0" and "a1" as JSON.
            mPrefs.encode(name + "size", list.size)
            for (i in list.indices) {
                mPrefs.remove(name + i)
                mPrefs.encode(name + i, Gson().toJson(list[i]))
            }
        } else {
            // A null or empty list removes entries up to the stored count, then sets the count to
            // 0.
            val size = mPrefs.decodeInt(name + "size", 0)
            for (i in 0 until size) {
                if (mPrefs.getString((name + i), null) != null) {
                    mPrefs.remove(name + i)
                }
            }
            mPrefs.encode(name + "size", 0)
        }
    }

    inline fun <reified T> getArray(name: String): List<T> {
        val mPrefs = MMKV.defaultMMKV()
        val list = ArrayList<T>()
        val size = mPrefs.getInt(name + "size", 0)
        for (i in 0 until size) {

            if (mPrefs.getString((name + i), null) != null) {
                try {
                    // The reified T gives Gson the target class; entries that fail to parse are
                    // skipped, so the list can be shorter than the stored count.
                    list.add(Gson().fromJson(mPrefs.getString(name + i, null), T::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return list
    }
}
