/*
 * Keeps the running Application in a static field, hands it to the DataManager singleton and loads
 * the regular and bold fonts from assets once; screens reach all three through getMAppContext.
 * Each value is set in onCreate, so none of them is usable before the system has created the
 * Application.
 */
package com.renvivex;

import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

import com.renvivex.manager.DataManager;
import com.renvivex.manager.Definition;

/**
 * The Application: hands DataManager its context and keeps the two fonts that the views use.
 */
public class MApp extends Application {
    private static MApp mApp;

    private Typeface normalFont;
    private Typeface boldFont;

    public static MApp getMAppContext() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;

        DataManager.getInstance().setContext(this);

        normalFont = Typeface.createFromAsset(getAssets(), Definition.FONT_NOTO_REGULAR);
        boldFont = Typeface.createFromAsset(getAssets(), Definition.FONT_NOTO_BOLD);
    }

    public DataManager getDataManager() {
        return DataManager.getInstance();
    }

    /**
     * Takes any number of views; with none passed the loop does nothing.
     */
    public void setNormalFontToView(TextView... views) {
        for (TextView view : views) {
            view.setTypeface(normalFont);
        }
    }

    public void setBoldFontToView(TextView... views) {
        for (TextView view : views) {
            view.setTypeface(boldFont);
        }
    }
}
