package com.alderia.backnforward.menudrawer;

import android.support.v4.app.Fragment;

/**
 * The drawer screens' camera-back fragment.
 */
public class FragmentBack extends Fragment
{
}
