/*
 * Error callback for AdViewExitActivity; its single handler ignores the error string it receives.
 */
package com.renmelix.videoplayer;

class ExitErrorListener implements c.c.a.e_2.a_2 {
    final AdViewExitActivity activity;

    ExitErrorListener(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String error) {
    }
}
