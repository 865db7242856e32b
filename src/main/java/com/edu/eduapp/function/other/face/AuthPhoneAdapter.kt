/*
 * Binds each AuthPhoneBean to a row showing its photo and name. The third field shows either its
 * similarity score or a fixed manual-confirmation label, chosen once for the whole adapter by
 * isArtificial.
 */
package com.edu.eduapp.function.other.face

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.edu.eduapp.base.custom.BaseAdapter
import com.edu.eduapp.databinding.ItemDialogAuthLayoutBinding
import com.edu.eduapp.http.bean.AuthPhoneBean
import com.edu.eduapp.koltin.extend.setImage

import java.text.DecimalFormat

class AuthPhoneAdapter(val context: Context?, val isArtificial: Boolean) : BaseAdapter<AuthPhoneBean>(context) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(ItemDialogAuthLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun bindView(holder: RecyclerView.ViewHolder, bean: AuthPhoneBean, position: Int) {
        (holder as Holder).bindData(bean)
    }

    inner class Holder(val bind: ItemDialogAuthLayoutBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bindData(bean: AuthPhoneBean) {
            bind.phone.setImage(bean.photoUrl, 5)
            bind.phoneName.text = bean.photoName
            if (isArtificial) {
                bind.phoneNumber.text = "人工确认"
            } else {
                // similarity is printed as it is, with two decimals and a percent sign, and is not
                // multiplied by 100, so 87.5 shows as "87.50%". DecimalFormat follows the default
                // locale, so the decimal mark can differ.
                bind.phoneNumber.text = "${DecimalFormat("0.00").format(bean.similarity)}%"
            }
        }

    }

}
