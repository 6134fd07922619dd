/*
 * Process-wide singleton that keeps ServiceListener instances in memory. Listeners can only be
 * added, and the same one can be added more than once.
 */
package com.landabex.beike.android.component.service.app;

import java.util.ArrayList;
import java.util.List;

public class ServiceListenerRegistry {

    private static ServiceListenerRegistry instance;

    private final List<ServiceListener> listeners = new ArrayList<ServiceListener>();

    private ServiceListenerRegistry() {}

    /**
     * Synchronized so that two first calls racing here still create just one instance.
     */
    public static synchronized ServiceListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceListenerRegistry();
        }
        return instance;
    }

    public void addListener(ServiceListener listener) {
        listeners.add(listener);
    }

}
