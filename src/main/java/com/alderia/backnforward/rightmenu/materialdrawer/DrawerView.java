/*
 * Holds the drawer's rows as a vertical stack of TextViews, one per added item, and passes taps to
 * a single listener. Each row captures its item and its index at the time it was added, and the
 * listener is looked up at tap time.
 */
package com.alderia.backnforward.rightmenu.materialdrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alderia.backnforward.rightmenu.materialdrawer.structure.DrawerItem;

/**
 * The drawer's list: one row for each DrawerItem added, in order; a tap on a row tells the
 * listener, with the row's position as the item's id.
 */
public class DrawerView extends LinearLayout
{
    /**
     * Null until set; it stays null if setOnItemClickListener is never called.
     */
    private DrawerItem.OnItemClickListener onItemClickListener;

    public DrawerView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        setOrientation( VERTICAL );
    }

    public void addItem( final DrawerItem item )
    {
        // Counted before the row is added, so rows get 0, 1, 2, and so on; the third item added
        // gets 2.
        final int position = getChildCount();
        TextView row = new TextView( getContext() );
        row.setText( item.getTextPrimary() );
        row.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );
        // 16 dp in pixels: 16 at density 1.0, 32 at density 2.0, with the cast dropping any
        // fraction.
        int padding = ( int ) ( 16 * getResources().getDisplayMetrics().density );
        row.setPadding( padding, padding, padding, padding );
        row.setOnClickListener( new OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Taps made before a listener is set are dropped; a listener set after the items
                // were added still gets every row's taps.
                if ( onItemClickListener != null )
                {
                    // The row index is passed as both the id and the position.
                    onItemClickListener.onClick( item, position, position );
                }
            }
        } );
        addView( row );
    }

    public void setOnItemClickListener( DrawerItem.OnItemClickListener listener )
    {
        onItemClickListener = listener;
    }
}
