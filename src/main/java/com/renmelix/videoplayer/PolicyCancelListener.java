/*
 * On cancel it logs that the policies were not accepted and finishes TapToStartActivity; the
 * boolean callback a is ignored.
 */
package com.renmelix.videoplayer;

import android.util.Log;

class PolicyCancelListener implements f.a.a.a.d_2.b_2 {
    final TapToStartActivity activity;

    PolicyCancelListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.e("Music_MainActivity","Policies not accepted");
        activity.finish();
    }

    @Override
    public void a(boolean accepted) {

    }
}
