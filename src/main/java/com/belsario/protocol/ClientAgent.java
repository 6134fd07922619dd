/*
 * Describes the calling client device and app build as public fields with no accessors, so callers
 * read and assign them directly.
 */
package com.belsario.protocol;

public class ClientAgent {
	public String android_brand;
	public String device_id;
	public String device_name;
	public String manufacturer;
	public String os_version;
	public String packageName;
	public String platform;
	public String product_name;
	public int sdk_version;
	public int version_code;
	public String version_name;
}
