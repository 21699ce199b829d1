/*
 * Holds a prestige level, prestige points and a version string in static fields, with a setter and
 * getter for each and a method that prints all three to standard output. Nothing is instance
 * state. Until they are set, the values are 0, 0 and null.
 */
package com.valravia.vaultersparadise.data;

public class ClientCache {
    private static int prestigeLevel;
    private static int prestigePoints;
    private static String version;

    public static void setPrestigeLevel(int prestigeLevel) {
    	ClientCache.prestigeLevel = prestigeLevel;
    }
    
    public static int getPrestigeLevel() {
        return prestigeLevel;
    }
    
    public static void setPrestigePoints(int prestigePoints) {
    	ClientCache.prestigePoints = prestigePoints;
    }
    
    public static int getPrestigePoints() {
        return prestigePoints;
    }
    
    public static void setVersion(String version) {
    	ClientCache.version = version;
    }
    
    public static String getVersion() {
        return version;
    }
    
    public static void logCacheState(){
        System.out.println("[VaultersParadise] Current Cache: prestigeLevel=" + prestigeLevel + ", prestigePoints=" + prestigePoints + "version= "+ version);
    }
}
