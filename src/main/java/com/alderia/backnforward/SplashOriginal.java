/*
 * Splash screen that, on Android 6.0 and later, makes sure camera, storage and location
 * permissions are granted before moving on. It then runs a version lookup and opens
 * MainActivityDrawer after a one-second delay with a fade transition. Three paths start that
 * delayed navigation: permissions already granted, pre-6.0 devices, and the permission result
 * callback. If the permission dialog is cancelled or the first permission is refused, the activity
 * shows a message and finishes without opening the drawer. latest_version is written
 * asynchronously by the HTTP callbacks, with "1.0" as every fallback.
 */
package com.alderia.backnforward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alderia.backnforward.menudrawer.MainActivityDrawer;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Verifica que los permisos para usar la camara, la memoria interna y algunos
 * servicios del movil esten habilitados
 */
public class SplashOriginal extends Activity
{
    /**
     * A new client replaces this one each time getLatestVersion finds a connection.
     */
    private static AsyncHttpClient client;

    /**
     * This is separate from Splash3.latest_version and holds "1.0" until a response carries an
     * "android" string.
     */
    public static String latest_version = "1.0";

    //Tiempo de espera en milisegundos
    private static int SPLASH_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            setContentView( R.layout.splash );
        }
        catch (Exception e){
            //Este texto solo está escrito para advertencia para el programador
            //del codigo, no deberia de ver-se nunca este mensaje emergente
            Toast.makeText(getApplicationContext(), "Error 101", Toast.LENGTH_LONG).show();
        }

        // The translucent bar flags exist from API 19; older devices skip this block.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
        {
            try
            {
                Window w = getWindow();
                // Passing the same value as flag and mask turns on just this flag and leaves the
                // other window flags unchanged.
                w.setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION );
                w.setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            }
            catch ( Exception e )
            {

            }
        }

        /*
        Verificar versión de android para establecer los permisos en tiempo de ejecución
         */
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
        {
            // If any of the four permissions is missing, all four are requested with request code
            // 1, and navigation waits for onRequestPermissionsResult; otherwise navigation is
            // scheduled at once.
            try
            {
                //Preguntar si ya se han dado permisos anteriormente
                if ( ContextCompat.checkSelfPermission( this, android.Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission( this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED )
                {
                    //Preguntar por permisos
                    ActivityCompat.requestPermissions( this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1 );
                }
                else
                {
                    //Permisos antes dados
                    getLatestVersion();
                    // Posted on the main thread, this fires after SPLASH_TIME_OUT ms (1000)
                    // whether or not the version request has finished, since that request's
                    // timeout is 5000 ms.
                    new Handler().postDelayed( new Runnable() {
                        @Override
                        public void run()
                        {
                            Intent i = new Intent( SplashOriginal.this, MainActivityDrawer.class );
                            i.putExtra( "splash", 1 );
                            i.putExtra( "type_camera", 0 );
                            startActivity( i );
                            // This is called right after startActivity so the fade animations
                            // replace the default transition.
                            overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
                            finish();
                        }

                    }, SPLASH_TIME_OUT );
                }
            }
            catch ( Exception e )
            {
                // An exception thrown before postDelayed leaves the splash on screen with no
                // navigation scheduled.
                Toast.makeText( getApplicationContext(), "Error 102", Toast.LENGTH_LONG ).show();
            }
        }
        else
        {
            // Below API 23, permissions are granted at install time, so no runtime check is made.
            try
            {
                getLatestVersion();
                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run()
                    {
                        Intent i = new Intent( SplashOriginal.this, MainActivityDrawer.class );
                        i.putExtra( "splash", 1 );
                        i.putExtra( "type_camera", 0 );
                        startActivity( i );
                        overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
                        finish();
                    }

                }, SPLASH_TIME_OUT );
            }
            catch ( Exception e )
            {
                Toast.makeText( getApplicationContext(), "Error 103", Toast.LENGTH_LONG ).show();
            }
        }


    }

    /**
     * Receives the result of the request made in onCreate; grantResults follows the order of the
     * requested array, starting with CAMERA.
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, String permissions[], int[] grantResults )
    {
        // Only request code 1 is handled; any other code does nothing.
        switch ( requestCode )
        {
            // Only grantResults[0], the camera result, decides the outcome. For example, [GRANTED,
            // DENIED, DENIED, DENIED] still schedules navigation, while [DENIED, GRANTED, GRANTED,
            // GRANTED] shows the denial message and finishes. A cancelled request gives an empty
            // array and takes the denial branch.
            case 1:
            {
                // Si la petición es cancelada, el resultado estará vacio.
                if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
                {
                    //Permiso aceptado
                    try
                    {
                        // This repeats the startup in onCreate: the version lookup, then the
                        // delayed move to the drawer.
                        getLatestVersion();
                        new Handler().postDelayed( new Runnable() {
                            @Override
                            public void run()
                            {
                                Intent i = new Intent( SplashOriginal.this, MainActivityDrawer.class );
                                i.putExtra( "splash", 1 );
                                i.putExtra( "type_camera", 0 );
                                startActivity( i );
                                overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
                                finish();
                            }

                        }, SPLASH_TIME_OUT );
                    }
                    catch ( Exception e )
                    {
                        Toast.makeText( getApplicationContext(), "Error 104", Toast.LENGTH_LONG ).show();
                    }

                }
                else
                {
                    //Permiso denegado o petición cancelada
                    Toast.makeText( getApplicationContext(), R.string.permission_denied, Toast.LENGTH_LONG ).show();
                    // Finishing here ends the launch flow without opening MainActivityDrawer.
                    finish();
                }
            }
        }
    }

    /**
     * Returns immediately; the result reaches latest_version later through a callback, or at once
     * as "1.0" when getConnection is false.
     */
    public void getLatestVersion()
    {
        if ( getConnection() )
        {
            client = new AsyncHttpClient();

            // The URL is read from the string resource adobe_csdk_auth_required.
            String url = getResources().getString( R.string.adobe_csdk_auth_required );

            client.setTimeout( 5 * 1000 );                    // 5 seconds
            // With no retries, a single timeout or error goes straight to onFailure.
            client.setMaxRetriesAndTimeout( 0, 5 * 1000 );             // Without retries
            client.get( this, url, new AsyncHttpResponseHandler() {

                @Override
                public void onStart()
                {
                    // called before request is started
                }

                @Override
                public void onSuccess( int statusCode, Header[] headers, byte[] responseBody )
                {
                    // The body is decoded with the platform default charset before JSON parsing.
                    String str_json_result = new String( responseBody );

                    if ( !str_json_result.isEmpty() )
                    {
                        try
                        {
                            JSONObject reader = new JSONObject( str_json_result );
                            // For a body such as {"android":"2.1"} this stores "2.1"; a missing
                            // key or invalid JSON throws, and the catch restores "1.0".
                            latest_version = reader.getString("android");

                        }
                        catch ( Exception e )
                        {
                            latest_version = "1.0";
                        }
                    }
                    else
                    {
                        latest_version = "1.0";
                    }


                }

                @Override
                public void onFailure( int statusCode, Header[] headers, byte[] responseBody, Throwable error )
                {
                    // Covers connection errors, timeouts and HTTP error statuses alike.
                    latest_version = "1.0";
                }

            } );


        }
        else
        {
            // With no mobile or Wi-Fi connection, the request is skipped entirely.
            latest_version = "1.0";
        }
    }

    /**
     * True only if the mobile or Wi-Fi network is connected; any exception in the check counts as
     * no connection.
     */
    public boolean getConnection()
    {
        boolean network_info = false;
        // getSystemService and getNetworkInfo run outside the try, so only the null and
        // isConnected checks are guarded.
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo conection_3g = connectivity.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
        NetworkInfo conection_wifi = connectivity.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
        try
        {
            // Either network alone is enough; a null NetworkInfo for a type counts as not
            // connected.
            if ( ( conection_3g != null && conection_3g.isConnected() ) || ( conection_wifi != null && conection_wifi.isConnected() ) )
            {
                network_info = true;
            }
        }
        catch ( Exception e )
        {

        }
        return network_info;
    }
}
