/*
 * Shows the privacy policy in the terms layout: the PDF view is hidden, and a JavaScript-enabled
 * WebView loads a bundled HTML asset chosen by the default locale.
 */
package com.alderia.backnforward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.Locale;

public class PrivacyPolicy extends Activity
{
    public PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lay_terms);

        pdfView = findViewById(R.id.pdfView);
        pdfView.setVisibility(View.GONE);
        WebView mWebView = findViewById(R.id.webview_terms);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Only an exact match of the display language name selects privacy_policy_arabic.html;
        // every other language gets privacy_policy.html.
        String curlang = Locale.getDefault().getDisplayLanguage();
        if (curlang.contentEquals("العربية"))
        {
            mWebView.loadUrl("file:///android_asset/privacy_policy_arabic.html");
        }
        else
        {
            mWebView.loadUrl("file:///android_asset/privacy_policy.html");
        }
    }

}
