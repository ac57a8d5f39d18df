/*
 * Error callback for Admob_AdViewExitActivity; its single handler ignores the error string it
 * receives.
 */
package com.renmelix.videoplayer;

class AdmobExitErrorListener implements c.c.a.e_2.a_2 {
    final Admob_AdViewExitActivity activity;

    AdmobExitErrorListener(Admob_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String error) {
    }
}
