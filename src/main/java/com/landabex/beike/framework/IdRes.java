/*
 * Final class with no fields or methods, so it holds no id constants.
 */
package com.landabex.beike.framework;

public final class IdRes {
}
