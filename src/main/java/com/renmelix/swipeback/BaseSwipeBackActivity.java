/*
 * Base activity that inflates a SwipeBackLayout and makes its window transparent with custom
 * window animations in onCreate, then attaches the layout in onPostCreate, after onCreate,
 * including any subclass onCreate, has finished.
 */
package com.renmelix.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSwipeBackActivity extends AppCompatActivity implements SwipeBackActivity {
    private SwipeBackLayout swipeBackLayout;

    @Override
    public boolean isRootActivity() {
        // True while the support fragment manager holds zero or one fragment; with two fragments,
        // 2 <= 1 fails and this returns false.
        return getSupportFragmentManager().getFragments().size() <= 1;
    }

    /**
     * Null until onCreate has run; final, so subclasses cannot override it.
     */
    public final SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = (SwipeBackLayout) View.inflate(this, LayoutIds.swipeback, null);
        Window window = getWindow();
        // A transparent background lets what lies behind this window show through, rather than the
        // theme's window background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(StyleResources.WindowAnimations_SwipeBackActivity);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The layout is attached here rather than in onCreate so that the content set during
        // onCreate already exists.
        swipeBackLayout.attachToActivity(this);
    }

    @Override
    public Activity getActivity() {
        return null;
    }
}
