/*
 * Wraps Picasso behind one shared object so views can load images from URLs or drawable resources.
 * Each request can take an optional placeholder, an error image, a fixed resize with center crop,
 * and a transformation. Every overload builds one Picasso request from the Context captured when
 * the singleton was first created, and delivers the result straight into the given ImageView. The
 * shorter overloads forward to longer ones with a null transformation, and each method branches on
 * that null so that transform is only called with a real object.
 */
package com.ch7.bbtvlibrary.manager;

import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;

import com.ch7.bbtvlibrary.utils.Contextor;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ImageLoaderManager {
    private Context mContext;
    private static ImageLoaderManager instance;

    /**
     * Created lazily on the first call; the Context stored at that point comes from Contextor, so
     * Contextor must already hold a Context before any image is loaded.
     */
    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }

        return instance;
    }

    /*Forbidden constructor*/
    private ImageLoaderManager() {
        mContext = Contextor.getInstance().getContext();
    }

    public void load(String thumbnail, ImageView imageView) {
        load(thumbnail, imageView, null);
    }

    public void load(int resourceId, ImageView imageView) {
        load(resourceId, imageView, null);
    }

    public void load(int resourceId, ImageView imageView, Transformation transformation) {
        // Picasso's transform rejects a null argument, so each overload builds the request without
        // that call when no transformation is given.
        if (transformation == null) {
            Picasso.with(mContext).load(resourceId).into(imageView);
        } else {
            Picasso.with(mContext).load(resourceId).transform(transformation).into(imageView);
        }
    }

    public void load(String thumbnail, ImageView imageView, Transformation transformation) {
        if (transformation == null) {
            Picasso.with(mContext).load(thumbnail).into(imageView);
        } else {
            Picasso.with(mContext).load(thumbnail).transform(transformation).into(imageView);
        }
    }

    public void load(String URL, ImageView imageView, int placeholderId, int errorId,
                     Transformation transformation) {
        if (transformation == null) {
            Picasso.with(mContext).load(URL).placeholder(placeholderId).error(errorId).into(imageView);
        } else {
            Picasso.with(mContext).load(URL).placeholder(placeholderId).error(errorId).transform(transformation)
                    .into(imageView);
        }
    }

    public void load(int resourceId, ImageView imageView, int placeholderId, int errorId,
                     Transformation transformation) {
        if (transformation == null) {
            Picasso.with(mContext).load(resourceId).placeholder(placeholderId).error(errorId).into(imageView);
        } else {
            Picasso.with(mContext).load(resourceId).placeholder(placeholderId).error(errorId)
                    .transform(transformation).into(imageView);
        }
    }

    public void load(String URL, Point thumbSize, ImageView imageView, int placeHolder,
                     int errorId, Transformation transformation) {
        // Picasso rejects an empty path, so a null or empty URL instead loads the placeholder
        // drawable itself at the same size: load("", new Point(200, 120), view, ph, err, null)
        // becomes load(ph, new Point(200, 120), view, ph, err, null).
        if (URL == null || URL.isEmpty()) {
            load(placeHolder, thumbSize, imageView, placeHolder, errorId, transformation);
        } else {
            if (transformation == null) {
                // resize must come before centerCrop, because Picasso needs a target size to crop
                // to; for the same reason thumbSize must not be null.
                Picasso.with(mContext).load(URL).resize(thumbSize.x, thumbSize.y)
                        .placeholder(placeHolder).error(errorId).centerCrop().into(imageView);
            } else {
                Picasso.with(mContext).load(URL).resize(thumbSize.x, thumbSize.y)
                        .placeholder(placeHolder).error(errorId).centerCrop().transform(transformation).into(imageView);
            }
        }
    }

    public void load(int resourceId, Point thumbSize, ImageView imageView, int placeholderId,
                     int errorId, Transformation transformation) {
        if (transformation == null) {
            Picasso.with(mContext).load(resourceId).resize(thumbSize.x, thumbSize.y)
                    .placeholder(placeholderId).error(errorId).centerCrop().into(imageView);
        } else {
            Picasso.with(mContext).load(resourceId).resize(thumbSize.x, thumbSize.y)
                    .placeholder(placeholderId).error(errorId).centerCrop().transform(transformation).into(imageView);
        }
    }

}
