/*
 * Shows the outcome of a face check in a bottom dialog: the live photo, a horizontal list of
 * reference photos with their scores, and the user's info lines, all read from a FaceAuthBean
 * passed in the "result" argument. initView fills the views and then starts a countdown. The
 * countdown's end, the back key and the continueAuth button all run the callback given to
 * setDefine. onDismiss cancels the countdown so that it cannot fire after the dialog goes away.
 */
package com.edu.eduapp.function.other.face

import android.content.DialogInterface
import android.graphics.Color
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu.eduapp.R
import com.edu.eduapp.base.BaseBottomDialog
import com.edu.eduapp.databinding.DialogAuthCompleteLayoutBinding
import com.edu.eduapp.http.bean.FaceAuthBean
import com.edu.eduapp.koltin.extend.setImage

class AuthDialog : BaseBottomDialog<DialogAuthCompleteLayoutBinding>(), View.OnClickListener {

    private var timer = 5L
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set by setDefine. While it is null, the timer, the back key and the button do nothing.
     */
    private var block: (() -> Unit)? = null
    var authSuccess: (() -> Unit)? = null

    private lateinit var result: FaceAuthBean

    private var adapter: AuthPhoneAdapter? = null

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        val bind = DialogAuthCompleteLayoutBinding.inflate(inflater, container, false)
        setBind(bind)
    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true consumes the back key, so it runs block instead of the default back
        // handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                block?.invoke()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        // The "result" argument must hold a FaceAuthBean. A missing or different value makes this
        // cast throw.
        result = arguments?.getSerializable("result") as FaceAuthBean
        getBind().sitePhotos.setImage(result.liveFace, 8)

        getBind().recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = AuthPhoneAdapter(context, result.isArtificial)
        getBind().recyclerView.adapter = adapter
        adapter?.initData(result.verifyPhotoList)

        getBind().titleName.text = result.userShowInfoTitle
        val show = result.userInfo
        // Adds one TextView per map entry, in the map's iteration order, with the key and value
        // joined by a full-width colon.
        show.entries.forEach { info ->
            val textView = TextView(context)
            textView.text = "${info.key}：${info.value}"
            textView.setTextColor(Color.parseColor("#6D7073"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            getBind().userInfo.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        getBind().continueAuth.setOnClickListener(this)

        startDownTimer()
    }

    private fun startDownTimer() {
        timer = 10L
        // The extra 500 ms keeps the labels at whole seconds from 10 down to 1. Ticks come at
        // about 10500, 9500 … 1500 ms left, and 10500 / 1000 = 10. The last half second ends in
        // onFinish without a tick.
        countDownTimer = object : CountDownTimer(timer * 1000 + 500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getBind().continueAuth.text = "完成（${millisUntilFinished / 1000}s）"
            }

            override fun onFinish() {
                block?.invoke()
            }

        }
        countDownTimer?.start()
    }

    fun setDefine(block: () -> Unit) {
        this.block = block
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.continueAuth -> block?.invoke()
        }
    }

    private fun clearFinal() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Cancelling first stops a pending onFinish from running block after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        clearFinal()
        super.onDismiss(dialog)
    }

}
