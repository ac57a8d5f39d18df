/*
 * Callback for AdViewExitActivity that acts only when the ad list it receives is non-empty, by
 * calling b() on the activity's adController; both String callbacks do nothing.
 */
package com.renmelix.videoplayer;

import java.util.ArrayList;

class ExitDataListener implements c.c.a.i.a_2 {
    final AdViewExitActivity activity;

    ExitDataListener(AdViewExitActivity activity) {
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
