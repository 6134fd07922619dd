/*
 * Event payload that pairs the caller's UpgradeMode with the Version the server returned.
 */
package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.utils.UpgradeMode;
import com.belsario.protocol.Version;

public class VersionResult {

	public UpgradeMode request;
	public Version version;

}
