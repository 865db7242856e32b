/*
 * Gives view-binding screens a fixed start: onCreateViewBefore(), then setLayout(), which must
 * pass the binding to setBind() because setContentView() reads it next, then EventBus registration
 * when needed, then initView(). Screens also share toast helpers and one tracked loading spinner.
 */
package com.edu.eduapp.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.edu.eduapp.dialog.LoadingDialog
import com.edu.eduapp.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the view-binding screens: onCreateViewBefore(), setLayout() hands the binding to setBind(),
 * then initView(). A screen with @Subscribe methods is registered on the EventBus while it lives.
 */
abstract class ViewActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var bind: B
        private set
    private var dialog: LoadingDialog? = null

    /**
     * Renaming the getter to context() keeps it apart from getContext() on the JVM.
     */
    @get:JvmName("context")
    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateViewBefore()
        setLayout()
        setContentView(bind.root)
        // EventBus throws on register() for a class with no @Subscribe method, so only screens
        // that have one register.
        if (hasSubscriber()) EventBus.getDefault().register(this)
        initView()
    }

    abstract fun setLayout()

    abstract fun initView()

    open fun onCreateViewBefore() {}

    fun setBind(bind: B) {
        this.bind = bind
    }

    fun getContext(): Context = this

    fun getTAG(): String = javaClass.simpleName

    fun showToast(msg: String?) {
        msg?.let { ToastUtil.show(it) }
    }

    fun showPromptDialog() {
        dismissPromptDialog()
        dialog = LoadingDialog.show(supportFragmentManager)
    }

    fun dismissPromptDialog() {
        LoadingDialog.dismiss(dialog)
        dialog = null
    }

    /**
     * Looks at public methods, inherited ones included.
     */
    private fun hasSubscriber() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
