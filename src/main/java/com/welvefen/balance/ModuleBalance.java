/*
 * Holds a scale module's in-memory state: a connection flag, a stored configuration, the last
 * payload and command, and the current product's name, price per kilogram and tare. The setters
 * and guarded methods only assign fields, and no I/O happens here. executeBlue records a command
 * only after activateBLE has succeeded. getBalanceState uses none of this state: it tries every
 * ordering of nodes 1 to 3 after node 0 over a fixed four-node cost matrix and returns the
 * cheapest round trip as text.
 */
package com.welvefen.balance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModuleBalance {

    private String deviceName;
    private boolean connected;
    private String configuration;
    private String payload;
    private String command;
    private String productName;
    private double pricePerKg;
    private double predefinedTare;

    public ModuleBalance(String deviceName) {
        this.deviceName = deviceName;
        this.connected = false;
        this.configuration = "";
        this.payload = "";
        this.command = "";
        this.productName = "";
        this.pricePerKg = 0.0;
        this.predefinedTare = 0.0;
    }

    /**
     * connected becomes true only for a non-null, non-empty address, and nothing here sets it back
     * to false.
     */
    public void activateBLE(String address) {
        if (address != null && !address.isEmpty()) {
            this.connected = true;
        }
    }

    /**
     * The command is stored only when connected and value are both true; otherwise it is dropped.
     */
    public void executeBlue(String command, boolean value) {
        if (this.connected && value) {
            sendCommand(command);
        }
    }

    /**
     * Null or empty text returns false and keeps the previous configuration, while setConfig
     * applies no such check.
     */
    public boolean saveConfiguration(String configuration) {
        if (configuration != null && !configuration.isEmpty()) {
            this.configuration = configuration;
            return true;
        }
        return false;
    }

    public boolean deleteConfiguration() {
        if (!this.configuration.isEmpty()) {
            this.configuration = "";
            return true;
        }
        return false;
    }

    public void manageData(String data) {
        this.payload = data;
    }

    public void sendCommand(String command) {
        this.command = command;
    }

    public void setConfig(String config) {
        this.configuration = config;
    }

    public void setPricePerKg(double price) {
        this.pricePerKg = price;
    }

    public void setProductName(String name) {
        this.productName = name;
    }

    /**
     * Resets the product and transaction fields to their constructor defaults but keeps the
     * configuration and connection state.
     */
    public void cancelProduct() {
        this.payload = "";
        this.command = "";
        this.productName = "";
        this.pricePerKg = 0.0;
        this.predefinedTare = 0.0;
    }

    public void setPredefinedTare(double tare) {
        this.predefinedTare = tare;
    }

    public String getBalanceState() {
        int[][] graph = {
            {0, 10, 15, 20},
            {10, 0, 35, 25},
            {15, 35, 0, 30},
            {20, 25, 30, 0}
        };

        // With this matrix, the cycles 0-1-3-2 and 0-2-3-1 both cost 80 (for example 10+25+30+15).
        // The first one is found first, so the result is "0 -> 1 -> 3 -> 2".
        return formatRoute(findShortestRoute(graph));
    }

    private int[] findShortestRoute(int[][] graph) {
        int n = graph.length;
        List<Integer> vertices = new ArrayList<>();
        // Node 0 stays fixed as the start. The list begins ascending so that the permutation loop
        // visits all (n-1)! orderings.
        for (int i = 1; i < n; i++) {
            vertices.add(i);
        }

        int[] shortestRoute = new int[n];
        int minCost = Integer.MAX_VALUE;

        do {
            int[] currentRoute = new int[n];
            currentRoute[0] = 0;
            for (int i = 0; i < n - 1; i++) {
                currentRoute[i + 1] = vertices.get(i);
            }

            int currentCost = routeCost(currentRoute, graph);
            // The strict comparison keeps the earliest route among those with equal cost.
            if (currentCost < minCost) {
                minCost = currentCost;
                System.arraycopy(currentRoute, 0, shortestRoute, 0, n);
            }
        } while (nextPermutation(vertices));

        return shortestRoute;
    }

    /**
     * Finds the rightmost ascent i, swaps it with the rightmost larger element j, then reverses
     * the suffix. Returns false, with the list left descending, after the last ordering.
     */
    private boolean nextPermutation(List<Integer> vertices) {
        int i = vertices.size() - 2;
        while (i >= 0 && vertices.get(i) >= vertices.get(i + 1)) {
            i--;
        }
        if (i < 0) {
            return false;
        }
        int j = vertices.size() - 1;
        while (vertices.get(j) <= vertices.get(i)) {
            j--;
        }
        Collections.swap(vertices, i, j);
        int left = i + 1;
        int right = vertices.size() - 1;
        while (left < right) {
            Collections.swap(vertices, left, right);
            left++;
            right--;
        }
        return true;
    }

    private int routeCost(int[] route, int[][] graph) {
        int cost = 0;
        for (int i = 0; i < route.length - 1; i++) {
            cost += graph[route[i]][route[i + 1]];
        }
        // The closing edge back to the start makes the cost cover a full cycle.
        cost += graph[route[route.length - 1]][route[0]];
        return cost;
    }

    private String formatRoute(int[] route) {
        StringBuilder routeString = new StringBuilder();
        for (int i = 0; i < route.length; i++) {
            routeString.append(route[i]);
            if (i < route.length - 1) {
                routeString.append(" -> ");
            }
        }
        return routeString.toString();
    }
}
