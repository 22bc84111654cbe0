package com.alderia.backnforward.rightmenu.materialdrawer.structure;

/**
 * An item of the drawer menu, shown as its primary text.
 */
public class DrawerItem
{
    /**
     * Null until setTextPrimary is called.
     */
    private String textPrimary;

    /**
     * Returns this, so it chains right after new DrawerItem().
     */
    public DrawerItem setTextPrimary( String textPrimary )
    {
        this.textPrimary = textPrimary;
        return this;
    }

    public String getTextPrimary()
    {
        return textPrimary;
    }

    /**
     * Told of a tap on an item, with the item, its id and its position in the drawer.
     */
    public interface OnItemClickListener
    {
        void onClick( DrawerItem item, long id, int position );
    }
}
