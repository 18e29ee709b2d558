/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.database;

/**
 * One VPN profile: the line's address, port, password and method, and the package (process) of
 * the game whose traffic the VPN carries.
 */
public class Profile {
    public int id;
    public String ip;
    public int port;
    public String password;
    public String method;
    public String process;
}
