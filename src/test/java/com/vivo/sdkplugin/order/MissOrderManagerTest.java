/*
 * Checks how MissOrderManager turns a JSON array of missed orders into a list of OrderResultInfo
 * for its listener, and how it remembers their trans numbers. The listener is received::add, so
 * each batch handed on shows up as one entry in received. Inputs that are empty or unreadable must
 * reach neither the listener nor the remembered numbers.
 */
package com.vivo.sdkplugin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.unionsdk.open.OrderResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MissOrderManagerTest {

    @Test
    public void missedOrdersReachTheGameAndAreRememberedByTransNo() {
        Application app = RuntimeEnvironment.getApplication();
        List<List<OrderResultInfo>> received = new ArrayList<>();
        MissOrderManager manager = new MissOrderManager(app, received::add);

        // the order fields' keys are hidden strings, read here as ""
        manager.processMissedOrders("[{\"\":\"T100\"},{\"\":\"T200\"}]");

        assertEquals(1, received.size());
        List<OrderResultInfo> orders = received.get(0);
        assertEquals(2, orders.size());
        assertEquals("T100", orders.get(0).getTransNo());
        // Each order object has a single field, yet its value is read back both as transNo (first
        // order) and as cpOrderNumber (second order).
        assertEquals("T200", orders.get(1).getCpOrderNumber());
        // A match needs only one of the given numbers to be known: "X" is not, but "T200" is, so
        // the result is true.
        assertTrue(manager.hasMatchingOrder(Arrays.asList("X", "T200")));
        assertFalse(manager.hasMatchingOrder(Collections.singletonList("T300")));
    }

    @Test
    public void emptyOrBrokenOrderDataIsNotHandedOn() {
        List<List<OrderResultInfo>> received = new ArrayList<>();
        MissOrderManager manager = new MissOrderManager(RuntimeEnvironment.getApplication(), received::add);

        // Empty text, an empty array, JSON cut off mid-object and an order without the expected
        // field: none of these may reach the listener or be remembered.
        manager.processMissedOrders("");
        manager.processMissedOrders("[]");
        manager.processMissedOrders("[{\"\":\"T1\"");
        manager.processMissedOrders("[{\"other\":\"T1\"}]");

        assertTrue(received.isEmpty());
        assertFalse(manager.hasMatchingOrder(Collections.singletonList("T1")));
    }
}
