/*
 * Reads the Wi-Fi MAC and the first IPv4 address by walking the network interfaces, with fixed
 * fallbacks when nothing is found or an exception occurs.
 */
package com.mirovia.login;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/// 网络信息
public class NetWorkInfoUtil
{
    // wlan0 的 MAC 地址,取不到时为 02:00:00:00:00:00
    public static String getMacFromHardware()
    {
        try
        {
            for ( NetworkInterface ni : Collections.list( NetworkInterface.getNetworkInterfaces() ) )
            {
                // Only the interface named wlan0, in any letter case, is examined.
                if ( !"wlan0".equalsIgnoreCase( ni.getName() ) ) continue;
                byte[] mac = ni.getHardwareAddress();
                // An interface with no readable hardware address ends the search with the
                // fallback.
                if ( mac == null ) break;
                StringBuilder sb = new StringBuilder();
                for ( byte b : mac )
                {
                    if ( sb.length() > 0 ) sb.append( ':' );
                    // Each byte prints as two uppercase hex digits, so -85 becomes AB, and the
                    // bytes are joined by colons.
                    sb.append( String.format( "%02X", b ) );
                }
                return sb.toString();
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    // 本机第一个非回环 IPv4 地址
    public static String getIpAddressString()
    {
        try
        {
            for ( NetworkInterface ni : Collections.list( NetworkInterface.getNetworkInterfaces() ) )
            {
                // Returns the first match in the order the system lists interfaces and addresses.
                // With several networks up, that order decides the result.
                for ( InetAddress address : Collections.list( ni.getInetAddresses() ) )
                {
                    // Loopback and IPv6 addresses are skipped.
                    if ( !address.isLoopbackAddress() && address instanceof Inet4Address )
                    {
                        return address.getHostAddress();
                    }
                }
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        // No match or an error gives an empty string.
        return "";
    }
}
