/*
 * Static helpers that read screen size in pixels and convert dp to pixels from the context's
 * display metrics. The two screen methods prefer the window manager's real display size and fall
 * back to the metrics-based getters when no window manager is returned, so those getters double as
 * the fallback path. No state is kept, so each call reads the current metrics.
 */
package ui.menu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

public class DisplayUtils {
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results: 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px, where a cast alone would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Full physical width, falling back to the display metrics width.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenWidth(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The application context keeps the lookup from holding an activity.
            WindowManager windowManager = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
            if (windowManager != null) {
                Point size = new Point();
                // getRealSize fills size with the whole display, not reduced by system
                // decorations, so the result may exceed getDisplayWidth.
                windowManager.getDefaultDisplay().getRealSize(size);
                return size.x;
            }
        }

        return DisplayUtils.getDisplayWidth(context);
    }

    // Full physical height, falling back to the display metrics height.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenHeight(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            WindowManager windowManager = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
            if (windowManager != null) {
                Point size = new Point();
                windowManager.getDefaultDisplay().getRealSize(size);
                return size.y;
            }
        }

        return DisplayUtils.getDisplayHeight(context);
    }
}
