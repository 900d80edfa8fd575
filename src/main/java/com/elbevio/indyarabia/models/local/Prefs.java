package com.elbevio.indyarabia.models.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file, with a getX/setX pair for each: Kotlin callers
 * use both the property form (prefs.font, prefs.darkMode = …) and the getter form (getFont(), isDarkMode()).
 */
public class Prefs {

    /**
     * Every setting lives under this file name; renaming it makes every getter return its default
     * until values are saved again.
     */
    private static final String PREFS_NAME = "indy_arabia_prefs";

    private static final String KEY_FONT = "font";
    private static final String KEY_WIFI = "wifi";
    private static final String KEY_MOBILE_DATA = "mobile_data";
    private static final String KEY_WIDE_SCREEN = "wide_screen";
    private static final String KEY_DARK_MODE = "dark_mode";
    private static final String KEY_LOAD = "load";
    private static final String KEY_FIRST_TIME = "first_time";
    private static final String KEY_NOTIFICATION = "notification";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";
    private static final String KEY_TEMP = "temp";
    private static final String KEY_WEATHER = "weather";

    /** Font size used until the user picks one: "small", "medium", "large" or "xlarge". */
    private static final String DEFAULT_FONT = "medium";
    /** Marks a coordinate that was never saved. */
    private static final String NO_COORDINATE = "-1";

    /**
     * volatile and the synchronized getInstance make every thread see the instance once it is
     * fully built.
     */
    private static volatile Prefs instance;

    private final Context context;
    private final SharedPreferences preferences;

    /**
     * Private, so the only way in is getInstance(), which always passes the application context.
     */
    private Prefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the single instance of the running application, bound to the application context so
     * no activity is leaked.
     */
    public static synchronized Prefs getInstance(Context context) {
        // Comparing against the application context means activities never cause a rebuild; only a
        // different application context replaces the instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new Prefs(app);
        }
        return instance;
    }

    /** Never null: falls back to "medium" when nothing (or null) was stored. */
    public String getFont() {
        // The null check catches a stored null, so callers never have to handle one.
        String font = preferences.getString(KEY_FONT, DEFAULT_FONT);
        return font != null ? font : DEFAULT_FONT;
    }

    public void setFont(String font) {
        // A null font is saved as "medium", so the getter and the stored value always match.
        preferences.edit().putString(KEY_FONT, font != null ? font : DEFAULT_FONT).apply();
    }

    /** Whether content may be fetched over Wi-Fi. */
    public boolean getWifi() {
        // Defaults to true, like mobile data, so both network types are allowed until the user
        // turns one off.
        return preferences.getBoolean(KEY_WIFI, true);
    }

    public void setWifi(boolean wifi) {
        // apply() writes to disk in the background, but getters see the new value at once. Each
        // setter makes its own separate edit.
        preferences.edit().putBoolean(KEY_WIFI, wifi).apply();
    }

    /** Whether content may be fetched over mobile data. */
    public boolean getMobileData() {
        return preferences.getBoolean(KEY_MOBILE_DATA, true);
    }

    public void setMobileData(boolean mobileData) {
        preferences.edit().putBoolean(KEY_MOBILE_DATA, mobileData).apply();
    }

    /** True for the tabbed (horizontal) home layout. */
    public boolean getWideScreen() {
        return preferences.getBoolean(KEY_WIDE_SCREEN, false);
    }

    public void setWideScreen(boolean wideScreen) {
        preferences.edit().putBoolean(KEY_WIDE_SCREEN, wideScreen).apply();
    }

    public boolean getDarkMode() {
        return preferences.getBoolean(KEY_DARK_MODE, false);
    }

    /** Same value as getDarkMode(), for callers that use the is-form. */
    public boolean isDarkMode() {
        // Reads the same key as getDarkMode(), so the two forms cannot disagree.
        return getDarkMode();
    }

    public void setDarkMode(boolean darkMode) {
        preferences.edit().putBoolean(KEY_DARK_MODE, darkMode).apply();
    }

    /** Whether the side menu should be fetched from the network on the next request. */
    public boolean getLoad() {
        return preferences.getBoolean(KEY_LOAD, true);
    }

    public void setLoad(boolean load) {
        preferences.edit().putBoolean(KEY_LOAD, load).apply();
    }

    /** True until the tutorial has been completed once. */
    public boolean getFirstTime() {
        return preferences.getBoolean(KEY_FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }

    /** Whether incoming push notifications are shown. */
    public boolean getNotification() {
        return preferences.getBoolean(KEY_NOTIFICATION, true);
    }

    public void setNotification(boolean notification) {
        preferences.edit().putBoolean(KEY_NOTIFICATION, notification).apply();
    }

    /** Last saved latitude, "-1" if none. */
    public String getLat() {
        // The coordinate is stored as text, so "-1" has to be compared as a string, not as a
        // number.
        String lat = preferences.getString(KEY_LAT, NO_COORDINATE);
        return lat != null ? lat : NO_COORDINATE;
    }

    public void setLat(String lat) {
        preferences.edit().putString(KEY_LAT, lat != null ? lat : NO_COORDINATE).apply();
    }

    /** Last saved longitude, "-1" if none. */
    public String getLng() {
        String lng = preferences.getString(KEY_LNG, NO_COORDINATE);
        return lng != null ? lng : NO_COORDINATE;
    }

    public void setLng(String lng) {
        preferences.edit().putString(KEY_LNG, lng != null ? lng : NO_COORDINATE).apply();
    }

    /** Last shown temperature text (e.g. "25℃"), "" if none. */
    public String getTemp() {
        String temp = preferences.getString(KEY_TEMP, "");
        return temp != null ? temp : "";
    }

    public void setTemp(String temp) {
        preferences.edit().putString(KEY_TEMP, temp != null ? temp : "").apply();
    }

    /** Last weather icon URL, "" if none. */
    public String getWeather() {
        String weather = preferences.getString(KEY_WEATHER, "");
        return weather != null ? weather : "";
    }

    public void setWeather(String weather) {
        preferences.edit().putString(KEY_WEATHER, weather != null ? weather : "").apply();
    }
}
