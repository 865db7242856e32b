/*
 * Shows the number the code will be sent to and leaves all sending to TelAuthActivity; nothing
 * here calls the server.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.widget.TextView
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseActivity
import com.edu.eduapp.utils.TelUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import net.belterio.facefingerprint.httpnetwork.InterfaceCode

/**
 * SMS login: shows the account's phone, masked, and goes on to the code entry, which sends the code.
 */
class TelLoginActivity : BaseActivity() {

    override fun setLayout() = R.layout.activity_tel_login

    override fun initView() {
        // With CAS on, the number comes from InterfaceCode.getCasTel, otherwise from the saved
        // "checkTel" config; phoneHide returns a null or shorter-than-11 number unmasked.
        val tel = if (CASSPUtil.getBoolean(this, "openCas")) InterfaceCode.getCasTel(this) else ConfigUtil.getString(this, "checkTel")
        findViewById<TextView>(R.id.tel).text = getString(R.string.edu_code_sent_to, TelUtil.phoneHide(tel))
        findViewById<TextView>(R.id.getCode).setOnClickListener {
            // putExtras(intent) hands this screen's own extras on to the code entry, and finish()
            // removes this screen, so Back from the code entry skips it.
            startActivity(Intent(this, TelAuthActivity::class.java).putExtras(intent))
            finish()
        }
    }
}
