/*
 * Pins down ModuleBalance's configuration lifecycle and its state string with JUnit 4: saving
 * accepts only non-empty text, a delete succeeds once per stored configuration, and cancelling a
 * product leaves the configuration in place.
 */
package com.welvefen.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModuleBalanceTest {

    @Test
    public void configurationIsSavedOnlyWhenNotEmptyAndDeletedOnce() {
        ModuleBalance balance = new ModuleBalance("S1");
        assertTrue(balance.saveConfiguration("unit=kg"));
        assertFalse(balance.saveConfiguration(null));
        assertFalse(balance.saveConfiguration(""));
        assertTrue(balance.deleteConfiguration());
        assertFalse(balance.deleteConfiguration());

        // setConfig also stores a configuration, so a delete succeeds again after it.
        balance.setConfig("unit=g");
        assertTrue(balance.deleteConfiguration());
    }

    @Test
    public void cancelProductKeepsConfiguration() {
        ModuleBalance balance = new ModuleBalance("S1");
        balance.saveConfiguration("unit=kg");
        balance.setProductName("Apples");
        balance.setPricePerKg(2.49);
        balance.setPredefinedTare(0.05);
        balance.manageData("payload");
        balance.sendCommand("PRINT");
        // Product fields, data and a sent command are set before this call, yet the delete below
        // must still find the saved configuration.
        balance.cancelProduct();
        assertTrue(balance.deleteConfiguration());
    }

    @Test
    public void balanceStateIsTheShortestRoundTrip() {
        assertEquals("0 -> 1 -> 3 -> 2", new ModuleBalance("S1").getBalanceState());
    }
}
