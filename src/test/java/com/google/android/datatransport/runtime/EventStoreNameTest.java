/*
 * Checks the event store database name from the factory. It also checks that building the runtime
 * component with the application context and getting its event store changes
 * ClassResolver.EventStoreSlot.setContentView from the -1 marker.
 */
package com.google.android.datatransport.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

import guard.ClassResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreNameTest {

    @Test
    public void theRuntimeComponentTakesTheNameFromTheProjectFactory() {
        assertEquals("com.google.android.datatransport.events", EventStoreModule_DbNameFactory.create().get());
        // The field is reset to -1 so any change is traced to the build and the getEventStore
        // call.
        ClassResolver.EventStoreSlot.setContentView = -1L;
        TransportRuntimeComponent component = DaggerTransportRuntimeComponent.builder()
                .setApplicationContext(RuntimeEnvironment.getApplication()).build();
        assertNotNull(component.getEventStore());
        assertNotEquals(-1L, ClassResolver.EventStoreSlot.setContentView);
    }
}
