package com.syleren.admingui.menu.pages;

import com.syleren.admingui.client.AdminScreen;

/**
 * Page for contextual player actions. Currently adds no widgets.
 */
public class PlayerActionsPage implements IMenuPage {
    @Override
    public void init(AdminScreen screen) {
    }
}
