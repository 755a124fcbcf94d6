/*
 * Declares a final class that other code can neither instantiate nor subclass.
 */
package com.syleren.admingui;

public final class Config {
    private Config() {
    }
}
