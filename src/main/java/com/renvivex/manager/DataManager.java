/*
 * A process-wide singleton that holds one Context and uses it to read and write typed values in a
 * single private SharedPreferences file, named by the app_label string resource. setContext must
 * run before any pref method, because each method opens the file through the stored Context and a
 * null Context would throw. Setters save with apply, so they return before the disk write ends,
 * while later reads in the same process already see the new value. The class also has a static
 * PostData field that any code can set and read.
 */
package com.renvivex.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvivex.R;
import com.renvivex.model.Common.PostData;

public class DataManager {
    private static DataManager m_instance;

    private Context m_context;

    public static PostData postData;

    private DataManager(){

    }
    /**
     * Creates the instance on the first call and returns that same instance afterwards; the null
     * check is not synchronized.
     */
    public static DataManager getInstance() {
        if(m_instance == null) {
            m_instance = new DataManager();
        }
        return m_instance;
    }
    /**
     * The stored Context lives as long as this singleton does, which is the life of the process.
     */
    public void setContext(Context context) {
        m_context = context;
    }
    public Context getContext() {
        return m_context;
    }


    /**
     * Each setter opens the same file again and saves one key with apply. Saving a value under an
     * existing key replaces the old value, whatever its type was.
     */
    public void setPrefBoolean(String _flag, boolean _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(_flag, _value);
        edit.apply();
    }

    public void setPrefInteger(String _flag, int _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(_flag, _value);
        edit.apply();
    }

    public void setPrefLong(String _flag, long _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(_flag, _value);
        edit.apply();
    }

    public void setPrefString(String _flag, String _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(_flag, _value);
        edit.apply();
    }

    /**
     * Each getter returns the stored value, or its second argument when the key is absent. Reading
     * a key that was saved with a different type throws ClassCastException.
     */
    public boolean getPrefBoolean(String _flag, boolean _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        return pref.getBoolean(_flag, _value);
    }

    public int getPrefInteger(String _flag, int _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        return pref.getInt(_flag, _value);
    }

    public long getPrefLong(String _flag, long _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        return pref.getLong(_flag, _value);
    }

    public String getPrefString(String _flag, String _value) {
        SharedPreferences pref = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE);
        return pref.getString(_flag, _value);
    }

}
