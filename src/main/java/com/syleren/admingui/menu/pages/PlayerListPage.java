package com.syleren.admingui.menu.pages;

import com.syleren.admingui.client.AdminScreen;

/**
 * Player list page. Currently adds no widgets.
 */
public class PlayerListPage implements IMenuPage {
    @Override
    public void init(AdminScreen screen) {
    }
}
