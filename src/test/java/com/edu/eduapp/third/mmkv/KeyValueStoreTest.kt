package com.edu.eduapp.third.mmkv

import com.edu.eduapp.function.home.personal.account.ISYMMKVUtils
import com.edu.eduapp.http.bean.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import net.belterio.facefingerprint.httpnetwork.bean.CASLoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17: the key-value stores, through the first commit's classes. */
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
        assertEquals("1.5", ServiceMMKV.getString("ratio"))
        assertEquals("", ConfigMMKV.getString("name"))

        ServiceMMKV.remove("name")
        assertEquals("gone", ServiceMMKV.getString("name", "gone"))
        ServiceMMKV.clearAll()
        assertEquals(0, ServiceMMKV.getInt("count"))
    }

    @Test
    fun arraysAreStoredAndAnEmptyListClearsThem() {
        EmojiMMKV.setArray("updates", listOf(update("1.0"), update("2.0")))
        assertEquals(listOf("1.0", "2.0"), EmojiMMKV.getArray<UpdateBean>("updates").map { it.version })

        EmojiMMKV.setArray("updates", emptyList<UpdateBean>())
        assertTrue(EmojiMMKV.getArray<UpdateBean>("updates").isEmpty())
        assertNull(MMKV.defaultMMKV().getString("updates0", null))
    }

    @Test
    fun aSavedUpdateIsReturnedOnce() {
        ConfigMMKV.saveUpdateApp(null)
        assertNull(ConfigMMKV.getUpdateApp())
        ConfigMMKV.saveUpdateApp(update("3.1"))
        assertEquals("http://host/3.1.apk", ConfigMMKV.getUpdateApp()?.url)
        assertNull(ConfigMMKV.getUpdateApp())
    }

    @Test
    fun theCasLoginResultIsKeptForThePasswordPrompt() {
        val bean = Gson().fromJson(
            """{"loginName":"2020001","isChangeTip":2,"passwordRule":"\\d{6}","regularRemarksTips":"六位数字"}""",
            CASLoginBean::class.java
        )
        ISYMMKVUtils.saveInfo(bean)
        assertEquals("2020001", ISYMMKVUtils.getString(ISYMMKVUtils.LOGIN_NAME))
        assertEquals("\\d{6}", ISYMMKVUtils.getString(ISYMMKVUtils.PASSWORD_RULE))
        assertEquals("六位数字", ISYMMKVUtils.getString(ISYMMKVUtils.PASSWORD_TIP))
        assertEquals(2, MMKV.mmkvWithID(ISYMMKVUtils.ISY).decodeInt(ISYMMKVUtils.PASSWORD_STATUS, 0))
        ISYMMKVUtils.clear()
        assertEquals("", ISYMMKVUtils.getString(ISYMMKVUtils.LOGIN_NAME))
    }
}
