package com.daldalio.linkforparents.host;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's check whether a host is written as an IP address: as on a phone, only an IPv4 or
 * IPv6 literal counts, while Robolectric resolves the name for it (so "localhost" would count as
 * one, and the OSS SDK would address a host name as an IP). Registered in robolectric.properties.
 */
@Implements(value = InetAddresses.class, minSdk = 29)
public class NumericAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.matches("\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?");
    }
}
