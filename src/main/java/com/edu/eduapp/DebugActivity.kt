/*
 * Lets the debug screen choose the main and IM base addresses and two test switches, saves them
 * through DebugUtil, applies them to CombAppConfig and then restarts at SplashActivity. onCreate
 * fills the fields from saved values and falls back to CombAppConfig defaults. The startApp branch
 * of onClick normalises, compares and saves the values, and clears cached config when something
 * changed. The selectUrl dialog only fills the text fields, so nothing takes effect until startApp
 * is pressed. The same screen also triggers QQ, WeChat, face capture and permission-dialog checks,
 * and QQ results come back through onActivityResult.
 */
package com.edu.eduapp

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.edu.eduapp.databinding.ActivityDebugBinding
import com.edu.eduapp.function.login.SplashActivity
import com.edu.eduapp.function.other.face.CollectFaceActivity
import com.edu.eduapp.koltin.extend.intent
import com.edu.eduapp.koltin.extend.permissionDialog
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.third.login.QQLogin
import com.edu.eduapp.third.login.WeChatUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.connect.common.Constants
import com.tencent.tauth.Tencent

/**
 * 此类用于进行应用动态切换地址
 * */
class DebugActivity : AppCompatActivity() {
    lateinit var bind: ActivityDebugBinding
    /**
     * These hold the addresses loaded at start-up; startApp compares the edited fields against
     * them to decide whether cached config must be cleared.
     */
    private var COMB_URL = ""
    private var COMB_IM_URL = ""

    companion object{
        /**
         * startApp sets this to false after applying the chosen settings.
         */
        var isConfig = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // An empty stored value means nothing was saved yet, so the CombAppConfig default is shown
        // instead.
        COMB_URL = DebugUtil.getString(baseContext, "COMB_URL")
        if (COMB_URL.isEmpty()) {
            COMB_URL = CombAppConfig.getComb()
        }

        COMB_IM_URL = DebugUtil.getString(baseContext, "COMB_IM_URL")
        if (COMB_IM_URL.isEmpty()) {
            COMB_IM_URL = CombAppConfig.combIM
        }
        bind.combUrl.setText(COMB_URL)
        bind.combImUrl.setText(COMB_IM_URL)
        bind.webViewDebug.setOpened(DebugUtil.getBoolean(baseContext, "WEB_TEST"))
        bind.casDebug.setOpened(DebugUtil.getBoolean(baseContext, "CAS_TEST"))
        bind.models.text = "当前模式为：false"

        //启用qq登录权限
        Tencent.setIsPermissionGranted(true)
    }

    fun onClick(view: View){
        when(view.id){
            R.id.startApp -> {
                CombAppConfig.COMB = bind.combUrl.text.toString().trim()
                CombAppConfig.COMB_IM= bind.combImUrl.text.toString().trim()
                if (!CombAppConfig.COMB.endsWith("/")){
                    CombAppConfig.COMB = CombAppConfig.COMB+"/"
                }
                if (!CombAppConfig.COMB_IM.endsWith("/")){
                    CombAppConfig.COMB_IM = CombAppConfig.COMB_IM+"/"
                }
                // ConfigUtil is cleared only when either address differs from the value loaded in
                // onCreate; an unchanged pair keeps the cache.
                if (CombAppConfig.COMB_IM!=COMB_IM_URL || CombAppConfig.COMB!=COMB_URL){
                    ConfigUtil.clear(this)
                }
                DebugUtil.putString(baseContext, "COMB_URL", CombAppConfig.COMB)
                DebugUtil.putString(baseContext, "COMB_IM_URL", CombAppConfig.COMB_IM)
                DebugUtil.putBoolean(baseContext, "WEB_TEST", bind.webViewDebug.isOpened)
                // Toggling the CAS switch clears both ConfigUtil and CASSPUtil, and only then is
                // the new state stored, whereas WEB_TEST is saved on every start.
                if (DebugUtil.getBoolean(baseContext, "CAS_TEST")!=bind.casDebug.isOpened){
                    ConfigUtil.clear(this)
                    CASSPUtil.clear(this)
                    DebugUtil.putBoolean(baseContext, "CAS_TEST", bind.casDebug.isOpened)
                }
                CombAppConfig.WEB_TESt = bind.webViewDebug.isOpened
                isConfig = false
                // Finishing this activity after launching SplashActivity removes the debug screen
                // from the back stack.
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            }
            R.id.startCamera -> {
                intent(this, CollectFaceActivity::class.java)
            }
            R.id.qqLogin -> {
                // The listener is registered after login is started, and it shows a toast only for
                // failures that carry a message.
                QQLogin.get().login(this)
                QQLogin.get().setQQListener { isSuccess, msg ->
                    if (!isSuccess && msg!=null){
                        showToast(msg)
                    }
                }
            }

            R.id.weChatLogin -> {
                WeChatUtil().openWx(this)
            }

            R.id.alipayLogin -> {
                permissionDialog(this.supportFragmentManager, this, "申请某个权限")
            }

            R.id.selectUrl -> {
                showSelectView()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are forwarded to the Tencent SDK only for its login request code and only while
        // a listener is set; super still receives every result.
        if (requestCode == Constants.REQUEST_LOGIN &&
            QQLogin.get().listener != null
        ) {
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                QQLogin.get().listener
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 切换显示的内容
     * */
    fun showSelectView(){
        val builder = QMUIDialog.CustomDialogBuilder(this)
        builder.setSkinManager(QMUISkinManager.defaultInstance(this))
        builder.setLayout(R.layout.debug_select_view)
        val qmuiDialog = builder.create()
        // Each preset only rewrites the two text fields and closes the dialog; the choice is saved
        // later by startApp. If findViewById returns null, that preset gets no handler.
        qmuiDialog.findViewById<TextView>(R.id.kaifa)?.setOnClickListener {
            bind.combUrl.setText("http://springblade_saber.devhost.example/")
            bind.combImUrl.setText("http://im.devhost.example/imApi/")
            qmuiDialog.dismiss()
        }

        qmuiDialog.findViewById<TextView>(R.id.ceshi)?.setOnClickListener {
            bind.combUrl.setText("http://192.168.110.18/")
            bind.combImUrl.setText("http://testim.devhost.example/imApi/")
            qmuiDialog.dismiss()
        }

        qmuiDialog.findViewById<TextView>(R.id.yanshi)?.setOnClickListener {
            bind.combUrl.setText("http://portal.demohost.example/")
            bind.combImUrl.setText("http://im.demohost.example/imApi/")
            qmuiDialog.dismiss()
        }
        qmuiDialog.show()
    }

    /**
     * Every resource lookup resets the configuration to defaults, so a larger system font scale,
     * for example, is replaced by 1.0 on this screen.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    fun openAuthScheme(view: View){

    }

}
