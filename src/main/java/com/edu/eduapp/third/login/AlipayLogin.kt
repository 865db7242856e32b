/*
 * Exposes an Alipay authorization entry point that takes a View.
 */
package com.edu.eduapp.third.login

import android.view.View

class AlipayLogin {

    fun openAuthScheme(view: View) {
    }

}
