package com.syleren.admingui.menu.pages;

import com.syleren.admingui.client.AdminScreen;

/**
 * Main tab page. Currently adds no widgets.
 */
public class MainPage implements IMenuPage {
    @Override
    public void init(AdminScreen screen) {
        // Intentionally empty
    }
}
