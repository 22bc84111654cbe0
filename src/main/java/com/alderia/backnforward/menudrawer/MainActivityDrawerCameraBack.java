package com.alderia.backnforward.menudrawer;

/**
 * Where Back on the merge screen leads: the main drawer screen.
 */
public class MainActivityDrawerCameraBack extends MainActivityDrawer
{
}
