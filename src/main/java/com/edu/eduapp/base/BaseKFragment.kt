/*
 * Builds fragments from a view binding. onCreateView() stores the binding that setLayout() returns
 * and shows its root. Only after the view exists does onViewCreated() run initView() and then
 * initInterfaceData().
 */
package com.edu.eduapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding fragments: setLayout() gives the binding, then initView() and
 * initInterfaceData() once the view exists.
 */
abstract class BaseKFragment<B : ViewBinding> : Fragment() {
    lateinit var bind: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is required here; a null one throws.
        bind = setLayout(inflater, container!!)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initInterfaceData()
    }

    abstract fun setLayout(inflater: LayoutInflater, container: ViewGroup): B

    abstract fun initView()

    abstract fun initInterfaceData()
}
