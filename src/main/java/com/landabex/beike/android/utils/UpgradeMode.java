package com.landabex.beike.android.utils;

/**
 * How a version check was started: on its own at launch, or by the user from the settings.
 */
public enum UpgradeMode {
    AUTO, MANUAL
}
