/*
 * Abstract base for service-side classes that act as ServiceListener; it declares no members.
 */
package com.landabex.beike.android.component.service.app;

public abstract class AppServiceBase implements ServiceListener {
}
