/*
 * Runs the merge screen with the same setup as the cropper. It shows the banner container only
 * when mobile or Wi-Fi reports connected, reads the splash and camera extras, and binds the drawer
 * toggle to the toolbar. createDrawerMenu then puts a DisplayActivity2 fragment in
 * frame_container. Its statics expose the current instance and its views, and onDestroy clears
 * them only while they still point here. The crop-related methods form a small call surface in
 * which goCropCameraBack routes through the static goBack. Back opens MainActivityDrawerCameraBack
 * and finishes this activity.
 */
package com.alderia.backnforward.menudrawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alderia.backnforward.R;
import com.alderia.backnforward.original.DisplayActivity2;
import com.alderia.backnforward.rightmenu.materialdrawer.DrawerView;
import com.alderia.backnforward.rightmenu.materialdrawer.structure.DrawerItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

@SuppressLint({ "NewApi", "Recycle" })
public class MainActivityDrawerMerge extends AppCompatActivity {

	public DrawerView drawer;
	private ActionBarDrawerToggle drawerToggle;
	Context context;
	private FrameLayout lay_content_drawer;
	String TAG = MainActivityDrawerMerge.class.getSimpleName();
	// Starts as "1". A fresh launch with extras overwrites it from the "camera" key, which gives
	// null if that key is absent. A recreation sets it back to "1".
	public String camera_extras = "1";
	// These statics hold the last created instance's views until its destruction. They belong to
	// this class only, separate from the cropper's fields of the same names.
	public static DrawerLayout drawerLayout;
	protected FragmentBack cameraFrag;
	private FragmentActivity myContext;
	public static Activity activity_main_activity;
	public ImageView img2;
	private LinearLayout layAdsBanner;
	// Carried across recreation by onSaveInstanceState under "splash".
	public String splash_extras;
	public static Toolbar toolbar;
	SharedPreferences sharedpreferences;
	// Same preferences name as the cropper activity, so both open one file.
	public static final String PREF = "MyPrefs";

	public TextView mTitle;
	public ImageView image_profile;
	public View btn_img_glezco;
	ImageView imgStarToolbar;
	public static FragmentTransaction fragment_transaction;
	public static Fragment fragment_menu = null;
	private AdView mAdView;
	public static Bitmap mImage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_drawer_merge);
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		layAdsBanner = findViewById(R.id.lay_ads_banner);
		// The ad request above goes out regardless; only the container's visibility depends on the
		// connection check.
		if (getConnection()) {
			layAdsBanner.setVisibility(View.VISIBLE);
		} else {
			layAdsBanner.setVisibility(View.GONE);
		}
		// Overwritten by each new instance, so an older instance being destroyed finds a mismatch
		// and keeps the newer references.
		activity_main_activity = this;
		// A recreation ignores the intent and restores only splash from the saved bundle.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if (extras == null) {
				splash_extras = null;
				camera_extras = "1";
			} else {
				camera_extras = extras.getString("camera");
				splash_extras = extras.getString("splash");
			}
		} else {
			splash_extras = (String) savedInstanceState.getSerializable("splash");
			camera_extras = "1";
		}
		sharedpreferences = getSharedPreferences(PREF, Context.MODE_PRIVATE);
		context = this;
		drawerLayout = findViewById(R.id.drawerLayout);
		drawer = findViewById(R.id.drawer);
		toolbar = findViewById(R.id.toolbar);
		// Built after drawerLayout and toolbar are found. Its open and close callbacks invalidate
		// the options menu, rerunning onCreateOptionsMenu.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close) {

			@Override
			public void onDrawerClosed(View view) {
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				invalidateOptionsMenu();
			}
		};
		drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this,
				R.color.color_primary_dark));
		drawerLayout.setDrawerListener(drawerToggle);
		// The drawer starts closed. createDrawerMenu must run after drawer and drawerLayout are
		// assigned above.
		drawerLayout.closeDrawer(drawer);
		createDrawerMenu();
		// Translucent status bar from KitKat on
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		lay_content_drawer = findViewById(R.id.lay_content_drawer);
		// The display-language name is matched against the literal below. A match right-aligns
		// lay_content_drawer; anything else left-aligns it, with wrap-content size either way.
		String language_device = Locale.getDefault().getDisplayLanguage();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if(language_device.contentEquals("العربية")){
			params.gravity = Gravity.RIGHT;
		} else{
			params.gravity = Gravity.LEFT;
		}
		lay_content_drawer.setLayoutParams(params);
	}

	// Keeps a fragment already in frame_container. Otherwise, on API 21 and up, it commits a new
	// DisplayActivity2 with a back-stack entry and closes the drawers. Below API 21 nothing is
	// added, and the drawer click listener is installed either way.
	public void createDrawerMenu() {
		Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frame_container);
		if (restored != null) {
			// Recreated with saved state: the restored fragment and its back-stack entry stay.
			fragment_menu = restored;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Log.d(TAG, "camera2 selected");
			fragment_menu = new DisplayActivity2();
			fragment_transaction = getSupportFragmentManager().beginTransaction();
			fragment_transaction.replace(R.id.frame_container, fragment_menu);
			// The overridden back key never pops this entry.
			fragment_transaction.addToBackStack(null);
			fragment_transaction.commit();
			drawerLayout.closeDrawers();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Log.d(TAG, "camera2 selected");
			fragment_menu = new DisplayActivity2();
			fragment_transaction = getSupportFragmentManager().beginTransaction();
			fragment_transaction.replace(R.id.frame_container, fragment_menu);
			fragment_transaction.addToBackStack(null);
			fragment_transaction.commit();
			drawerLayout.closeDrawers();
		}
		drawer.setOnItemClickListener(new DrawerItem.OnItemClickListener() {
			@Override
			public void onClick(DrawerItem item, long id, int position) {
				switch (position) {
				case 0:

					break;

				case 1:

					break;

				case 2:
					
					break;

				case 3:

					break;
					
				case 4:

					break;
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Nothing is inflated, so the options menu stays empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Toolbar icon taps open or close the drawer through the toggle; other items go to the
		// superclass.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the toggle's indicator right after configuration changes this activity handles
		// itself.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// camera is not saved, so a restore resets it to "1" in onCreate.
		outState.putSerializable("splash", splash_extras);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the statics that still point at this instance and its views.
		if (activity_main_activity == this) {
			activity_main_activity = null;
			drawerLayout = null;
			toolbar = null;
			fragment_transaction = null;
			fragment_menu = null;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after state restore so the indicator reflects the restored drawer position.
		drawerToggle.syncState();
	}

	// Static, so it can be called without an instance, as goCropCameraBack does.
	public static void goBack(){

	}

	public void goCropImage(){

	}

	public void goCropCameraBack(){
		goBack();
	}

	public void goCropMergeImages(){

	}

	public void goCropShareImages(){

	}


	@Override
	public void onBackPressed() {
		// Leaves for MainActivityDrawerCameraBack with the default transition and finishes this
		// activity, without going back through fragments.
		startActivity(new Intent(this, MainActivityDrawerCameraBack.class));
		finish();
	}

	// True when mobile or Wi-Fi info exists and is connected. Null info counts as disconnected,
	// and an exception inside the try gives false. Example: mobile disconnected with Wi-Fi
	// connected returns true.
	public boolean getConnection(){
		ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo conection_3g = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo conection_wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		try{
			if((conection_3g != null && conection_3g.isConnected())
					|| (conection_wifi != null && conection_wifi.isConnected())){
				return true;
			} else {
				return false;
			}
		} catch(Exception e){}
		return false;
	}
}
