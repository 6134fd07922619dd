/*
 * An empty package-private class with no fields or methods.
 */
package com.landabex.beike.android.ui.basic.view;

class Placeholder {
}
