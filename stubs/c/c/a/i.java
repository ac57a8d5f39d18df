// Stand-in for a cross-promotion ad SDK, kept under the short names the code calls it by (package
// c.c.a): i is its ad loader. A load answers, on the main thread, with one plain ad built from the
// request (the package named): an image of the app's ads_promo drawable and a link naming the
// package; a(link) opens an ad's link.
package c.c.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class i {

    // The load listener: a(ads) on success, a(error) on failure, b(trackUrl) for tracking.
    public interface a_2 {
        void a(ArrayList<j> ads);

        void a(String error);

        void b(String trackUrl);
    }

    private final Context context;
    private a_2 listener;

    public i(Context context) {
        this.context = context;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(Context context, final String packageName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<j> ads = new ArrayList<>();
                ads.add(new j("android.resource://" + packageName + "/drawable/ads_promo",
                        "https://ads-service.example/promo?app=" + packageName));
                if (listener != null) {
                    listener.a(ads);
                }
            }
        });
    }

    public void a(String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
