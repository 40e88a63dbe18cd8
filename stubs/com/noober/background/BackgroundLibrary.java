// Stand-in for BackgroundLibrary (com.noober.background, not served): installs the inflater factory
// that gives every view of the activity the background its bl_ attributes describe. Call before
// super.onCreate; AppCompat's own view inflation still runs first.
package com.noober.background;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

public class BackgroundLibrary {

    public static LayoutInflater inject(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory2() == null) {
            AppCompatActivity appCompat = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            inflater.setFactory2(new BackgroundFactory(appCompat));
        }
        return inflater;
    }
}
