package com.renvivex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import org.robolectric.RuntimeEnvironment;

import com.renvivex.manager.DataManager;
import com.renvivex.service.IWallpaperServiceO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void appStartHandsOverTheContextAndEnqueuesTheLockScreenJob() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, DataManager.getInstance().getContext());

        Robolectric.buildActivity(MainActivity.class).setup();

        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(IWallpaperServiceO.JOB_ID);
        assertEquals(IWallpaperServiceO.class.getName(), job.getService().getClassName());
    }
}
