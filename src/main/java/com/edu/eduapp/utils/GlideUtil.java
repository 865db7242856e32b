package com.edu.eduapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.R;

/**
 * Picture loading for the app's views.
 */
public class GlideUtil {
    /** A picture at its own proportions. */
    public static void AlumniPicture(ImageView imageView, Context context, String url) {
        // Glide.with(view) ties the load to the view's host, so it stops when that host is
        // destroyed.
        Glide.with(imageView).load(url).into(imageView);
    }

    /** A service icon, cut to a circle. */
    public static void circleService(ImageView imageView, Context context, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    /** A picture from the network with its loading and error pictures. */
    public static void loadNetPic(ImageView imageView, String url, int placeholder, int error) {
        // placeholder and error are resource ids; a null url shows the error picture.
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /** The account's head picture from the portal, cut to a circle. */
    public static void setLoginHead(ImageView imageView, Context context, String account) {
        // Account 1001 gives <base>files/head-1001.png; the logo shows until it loads.
        Glide.with(imageView).load(CombAppConfig.getCombUrl() + "files/head-" + account + ".png")
                .placeholder(R.drawable.edu_logo).circleCrop().into(imageView);
    }
}
