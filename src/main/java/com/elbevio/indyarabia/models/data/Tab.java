package com.elbevio.indyarabia.models.data;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A home tab: its title plus a factory for the page fragment. Kotlin callers both override
 * getFragment() and read it as the property tab.fragment.
 */
public abstract class Tab {

    private final String title;

    public Tab(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * Creates the page shown for this tab; called by the pager each time it needs the page.
     */
    @NonNull
    public abstract Fragment getFragment();
}
