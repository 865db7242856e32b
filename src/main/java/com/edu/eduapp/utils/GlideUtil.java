package com.edu.eduapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Picture loading for the app's views.
 */
public class GlideUtil {
    /** A picture at its own proportions. */
    public static void AlumniPicture(ImageView imageView, Context context, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** A service icon, cut to a circle. */
    public static void circleService(ImageView imageView, Context context, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    /** A picture from the network with its loading and error pictures. */
    public static void loadNetPic(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
