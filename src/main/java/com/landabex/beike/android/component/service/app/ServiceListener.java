/*
 * Marker interface with no methods, implemented by AppServiceBase and held by
 * ServiceListenerRegistry.
 */
package com.landabex.beike.android.component.service.app;

public interface ServiceListener {
}
