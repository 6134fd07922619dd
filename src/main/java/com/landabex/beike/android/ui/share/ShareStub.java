/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.landabex.beike.android.ui.share;

class ShareStub {
}
