/*
 * Policy dialog callback for Admob_TapToStartActivity: cancelling logs that the policies were not
 * accepted and closes the activity, while a(boolean) ignores its argument.
 */
package com.renmelix.videoplayer;

import android.util.Log;

class PolicyDialogFallbackListener implements f.a.a.a.d_2.b_2 {
    final Admob_TapToStartActivity activity;

    PolicyDialogFallbackListener(Admob_TapToStartActivity activity) {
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
