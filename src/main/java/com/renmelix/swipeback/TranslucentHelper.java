/*
 * Makes an activity translucent by one of three routes, chosen by the running SDK level, and
 * swallows any failure. Both reflective routes start the same way: they scan Activity's public
 * member classes for one whose simple name is TranslucentConversionListener, and do nothing if
 * none is found. They then call convertToTranslucent with a null listener; from API 21 to 29 the
 * activity's options are passed as well.
 */
package com.renmelix.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Turns an activity translucent: from API 30 by the public setTranslucent, before that by calling
 * hidden Activity methods through reflection.
 */
public class TranslucentHelper {

    /**
     * Any exception from reflection or from the platform call is caught and printed, so the caller
     * gets neither a result nor an error.
     */
    public static void makeTranslucent(Activity activity) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 21 the conversion method also takes the activity's ActivityOptions, fetched
            // from the private getActivityOptions.
            // From API 30 getActivityOptions is gone and setTranslucent is public.
            if (sdkInt >= 30) {
                activity.setTranslucent(true);
            } else if (sdkInt >= 21) {
                makeTranslucentWithOptions(activity);
            } else {
                makeTranslucentLegacy(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Calls the hidden Activity.convertToTranslucent through reflection
    private static void makeTranslucentLegacy(Activity activity) throws Exception {
        Class translucentConversionListenerClazz = null;
        Class[] classes = Activity.class.getClasses();
        for (Class clazz : classes) {
            if ("TranslucentConversionListener".equals(clazz.getSimpleName())) {
                translucentConversionListenerClazz = clazz;
                break;
            }
        }
        if (translucentConversionListenerClazz != null) {
            // getMethod finds only public methods. If the method is missing it throws
            // NoSuchMethodException, which is caught in makeTranslucent.
            Method method = Activity.class.getMethod("convertToTranslucent", translucentConversionListenerClazz);
            // The null is wrapped in an array so invoke receives one null listener argument. A
            // bare null would be read as an empty argument array and would not match the
            // one-parameter method.
            method.invoke(activity, new Object[]{null});
        }
    }

    private static void makeTranslucentWithOptions(Activity activity) throws Exception {
        Class translucentConversionListenerClazz = null;
        Class[] classes = Activity.class.getClasses();
        for (Class clazz : classes) {
            if ("TranslucentConversionListener".equals(clazz.getSimpleName())) {
                translucentConversionListenerClazz = clazz;
                break;
            }
        }
        if (translucentConversionListenerClazz != null) {
            // getDeclaredMethod is used because getActivityOptions is not public, and
            // setAccessible is what allows it to be invoked.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Method convertToTranslucent = Activity.class.getMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            Object activityOptions = getActivityOptions.invoke(activity);
            // The two arguments already form a two-element argument array, so the null listener
            // needs no wrapping here.
            convertToTranslucent.invoke(activity, null, activityOptions);
        }
    }
}
