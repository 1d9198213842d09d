/*
 * Runs once per process, before any activity is created, so Hawk storage is ready before any
 * screen reads it.
 */
package com.fennolor.content.studio_01;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Starts Hawk, the storage that LocalDataSource reads and writes through.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
