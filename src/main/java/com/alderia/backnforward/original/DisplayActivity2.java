package com.alderia.backnforward.original;

import android.graphics.Bitmap;

import com.alderia.backnforward.menudrawer.MainActivityDrawerMerge;

/**
 * Content of the merge screen: shows the merge screen's image, when one is set.
 */
public class DisplayActivity2 extends DisplayActivity
{
    /**
     * The view, and the empty view on null, come from DisplayActivity.
     */
    @Override
    protected Bitmap getImage()
    {
        return MainActivityDrawerMerge.mImage;
    }
}
