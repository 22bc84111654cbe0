/* Stand-in for Google Mobile Ads' AdView, an ad service that is not rebuilt here: a plain view
 * that the layout sizes and colours; loading an ad does nothing and reaches no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
