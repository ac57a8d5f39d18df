// Stand-in for a cross-promotion ad SDK, kept under its short names (package c.c.a): e_2 is its
// interstitial controller. b() would show the interstitial; with no close event to report, the
// stand-in shows nothing, and its listener a_2 (errors only) is not called.
package c.c.a;

import android.app.Activity;

public class e_2 {

    // Reports an error text.
    public interface a_2 {
        void a(String error);
    }

    public e_2(Activity activity) {
    }

    public void a(a_2 listener) {
    }

    public void b() {
    }
}
