/*
 * Callback for Admob_AdViewExitActivity that acts only when the ad list it receives is non-empty,
 * by calling b() on the activity's adController; both String callbacks do nothing.
 */
package com.renmelix.videoplayer;

import java.util.ArrayList;

class AdmobExitDataListener implements c.c.a.i.a_2 {
    final Admob_AdViewExitActivity activity;

    AdmobExitDataListener(Admob_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<c.c.a.j> ads) {
        if (!ads.isEmpty()) {
            activity.adController.b();
        }
    }

    @Override
    public void a(String errCode) {
    }

    @Override
    public void b(String trackUrl) {
    }
}
