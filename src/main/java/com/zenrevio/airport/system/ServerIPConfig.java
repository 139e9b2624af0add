/*
 * Keeps the server base address in one static field shared by all instances. Instance getters
 * expose it as the server root and as the WS root, static accessors read or replace it, and
 * getServerDomain strips the scheme.
 */
package com.zenrevio.airport.system;

public class ServerIPConfig {
    private static final String WS_MODULE_PATH = "/";
    public static String serverBaseAddress = "http://203.0.113.10:8086/airport/app";

    public String getServerRoot() {
        return serverBaseAddress;
    }

    public String getWSRoot() {
        // The root plus "/", for example ".../airport/app/".
        return getServerRoot() + WS_MODULE_PATH;
    }


    public static void setServerBaseAddress(String domain) {
        serverBaseAddress = domain;
    }

    public static String getServerBaseAddress() {
        if (serverBaseAddress == null) {
            serverBaseAddress = GlobalConfig.getIPConfig().getServerRoot();
        }
        return serverBaseAddress;
    }

    public static String getServerDomain() {
        if (serverBaseAddress == null) {
            serverBaseAddress = GlobalConfig.getIPConfig().getServerRoot();
        }
        int startIndex = serverBaseAddress.indexOf("://") + 3;
        return serverBaseAddress.substring(startIndex);
    }
}
