// Stand-in for the ad service's SDK entry point: the ad service is not rebuilt here, so
// initialize only lets the screens run and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
