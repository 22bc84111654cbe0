/*
 * Builds the main menu: a toolbar with a drawer toggle, and a DrawerView filled with one row per
 * string of the drawer_items array. Tapping a row closes the drawer and starts the screen at the
 * same index of SCREENS. The toggle is created in onCreate and synced in onPostCreate, so its icon
 * matches the drawer's state once any saved state is restored.
 */
package com.alderia.backnforward.menudrawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alderia.backnforward.Faqs;
import com.alderia.backnforward.PrivacyPolicy;
import com.alderia.backnforward.R;
import com.alderia.backnforward.rightmenu.materialdrawer.DrawerView;
import com.alderia.backnforward.rightmenu.materialdrawer.structure.DrawerItem;

/**
 * The main menu: the drawer shell of the other drawer screens, whose drawer opens the crop,
 * merge, FAQ and privacy policy screens.
 */
public class MainActivityDrawer extends AppCompatActivity {

	// In the order of the drawer_items array.
	private static final Class<?>[] SCREENS = { MainActivityDrawerCropper.class,
			MainActivityDrawerMerge.class, Faqs.class, PrivacyPolicy.class };

	/**
	 * Public so tests can reach the drawer and click its rows directly.
	 */
	public DrawerView drawer;
	private ActionBarDrawerToggle drawerToggle;
	public DrawerLayout drawerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_drawer);
		drawerLayout = findViewById(R.id.drawerLayout);
		drawer = findViewById(R.id.drawer);
		Toolbar toolbar = findViewById(R.id.toolbar);
		// The toggle ties the toolbar's navigation button to drawerLayout; the two strings are the
		// button's descriptions for opening and closing.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close);
		drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this,
				R.color.color_primary_dark));
		drawerLayout.setDrawerListener(drawerToggle);
		// Starts the screen with the drawer shut, whatever state the layout was inflated in.
		drawerLayout.closeDrawer(drawer);
		// DrawerView numbers rows from 0 in the order they are added, so the resource order has to
		// match SCREENS.
		for (String name : getResources().getStringArray(R.array.drawer_items)) {
			drawer.addItem(new DrawerItem().setTextPrimary(name));
		}
		drawer.setOnItemClickListener(new DrawerItem.OnItemClickListener() {
			@Override
			public void onClick(DrawerItem item, long id, int position) {
				// Closed first, so the drawer is shut when the user comes back to this screen.
				drawerLayout.closeDrawer(drawer);
				// position indexes SCREENS directly; a fifth row would throw
				// ArrayIndexOutOfBoundsException.
				startActivity(new Intent(MainActivityDrawer.this, SCREENS[position]));
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate and any state restore, so the indicator reflects whether the drawer
		// is actually open.
		drawerToggle.syncState();
	}
}
