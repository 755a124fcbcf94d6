package com.syleren.admingui.menu.pages;

import com.syleren.admingui.client.AdminScreen;

/**
 * Contract for an admin menu page.
 */
public interface IMenuPage {
    /** Initialize widgets for this page. */
    void init(AdminScreen screen);

    /** Optional per-tick update. */
    default void tick(AdminScreen screen) {}

    /** Called when page is about to be removed/hidden. */
    default void onClose(AdminScreen screen) {}
}
