/*
 * Exercises ServiceMMKV, ConfigMMKV and EmojiMMKV directly under Robolectric: typed reads and
 * writes with their defaults, separation between stores, lists stored and cleared, and a saved
 * update that can be read back only once.
 */
package com.edu.eduapp.third.mmkv

import com.edu.eduapp.http.bean.UpdateBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The key-value stores. */
@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {

    private fun update(version: String) = UpdateBean().apply { this.version = version; url = "http://host/$version.apk" }

    @Test
    fun typedValuesComeBackFromTheirOwnStore() {
        ServiceMMKV.put("name", "教务")
        ServiceMMKV.put("count", 3)
        ServiceMMKV.put("open", true)
        ServiceMMKV.put("ratio", 1.5)
        assertEquals("教务", ServiceMMKV.getString("name"))
        assertEquals(3, ServiceMMKV.getInt("count"))
        assertTrue(ServiceMMKV.getBoolean("open"))
        // A Double that was put is read back through getString as "1.5".
        assertEquals("1.5", ServiceMMKV.getString("ratio"))
        // ConfigMMKV does not see ServiceMMKV's key, and a missing string reads as "".
        assertEquals("", ConfigMMKV.getString("name"))

        ServiceMMKV.remove("name")
        assertEquals("gone", ServiceMMKV.getString("name", "gone"))
        ServiceMMKV.clearAll()
        // After clearAll a missing int reads as 0.
        assertEquals(0, ServiceMMKV.getInt("count"))
    }

    @Test
    fun arraysAreStoredAndAnEmptyListClearsThem() {
        EmojiMMKV.setArray("updates", listOf(update("1.0"), update("2.0")))
        assertEquals(listOf("1.0", "2.0"), EmojiMMKV.getArray<UpdateBean>("updates").map { it.version })

        EmojiMMKV.setArray("updates", emptyList<UpdateBean>())
        assertTrue(EmojiMMKV.getArray<UpdateBean>("updates").isEmpty())
        // Storing an empty list leaves no first item behind under "updates0" in the default MMKV
        // instance.
        assertNull(MMKV.defaultMMKV().getString("updates0", null))
    }

    @Test
    fun aSavedUpdateIsReturnedOnce() {
        ConfigMMKV.saveUpdateApp(null)
        assertNull(ConfigMMKV.getUpdateApp())
        ConfigMMKV.saveUpdateApp(update("3.1"))
        assertEquals("http://host/3.1.apk", ConfigMMKV.getUpdateApp()?.url)
        // Reading the saved update removes it, so the second read is null.
        assertNull(ConfigMMKV.getUpdateApp())
    }
}
