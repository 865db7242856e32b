/*
 * Builds bottom-sheet dialogs from a view binding. onCreateView() calls setLayout(), which must
 * hand the binding to setBind(), then runs initView() and returns the binding's root.
 */
package com.edu.eduapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom dialogs: setLayout() hands the binding to setBind(), then initView().
 */
abstract class BaseBottomDialog<B : ViewBinding> : BottomSheetDialogFragment() {
    private var bind: B? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setLayout(inflater, container)
        initView()
        return getBind().root
    }

    abstract fun setLayout(inflater: LayoutInflater, container: ViewGroup?)

    abstract fun initView()

    fun setBind(bind: B) {
        this.bind = bind
    }

    /**
     * Throws if setLayout() did not call setBind(), or if it is used before onCreateView().
     */
    fun getBind(): B = bind!!
}
