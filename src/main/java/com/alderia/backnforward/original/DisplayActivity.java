/*
 * Supplies a fragment whose whole view is one ImageView showing the bitmap from getImage, read
 * once when the view is created; subclasses override getImage to show another screen's image.
 */
package com.alderia.backnforward.original;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alderia.backnforward.menudrawer.MainActivityDrawerCropper;

/**
 * Content of the crop screen: shows the cropper's image, when one is set.
 */
public class DisplayActivity extends Fragment
{
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        ImageView imageView = new ImageView( inflater.getContext() );
        // With no image set, the ImageView is returned empty.
        if ( getImage() != null )
        {
            imageView.setImageBitmap( getImage() );
        }
        return imageView;
    }

    /**
     * Reads a static field, so only a bitmap set before the view is built is shown.
     */
    protected Bitmap getImage()
    {
        return MainActivityDrawerCropper.mImage;
    }
}
