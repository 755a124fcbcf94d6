package com.syleren.admingui.menu.pages;

import com.syleren.admingui.client.AdminScreen;

/**
 * Page for world management. Currently adds no widgets.
 */
public class WorldPage implements IMenuPage {
    @Override
    public void init(AdminScreen screen) {
    }
}
