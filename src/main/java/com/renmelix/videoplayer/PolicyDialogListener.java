/*
 * Policy dialog callback for Admob_TapToStartActivity; a cancel logs the refusal and finishes the
 * activity, and a(boolean) does nothing.
 */
package com.renmelix.videoplayer;

import android.util.Log;

class PolicyDialogListener implements f.a.a.a.d_2.b_2 {
    final Admob_TapToStartActivity activity;

    PolicyDialogListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.e("Music_MainActivity", "Policies not accepted");
        activity.finish();
    }

    @Override
    public void a(boolean accepted) {
    }
}
