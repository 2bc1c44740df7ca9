/*
 * Stand-in for com.freetech.vpn.data.VpnProfile of the device's VPN tunnel service, which no registry
 * serves: the connection settings handed to VpnStateService, with only the members the app calls.
 */
package com.freetech.vpn.data;

import java.io.Serializable;

public class VpnProfile implements Serializable {
    private long id = -1;
    private String name;
    private String gateway;
    private String username;
    private String password;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public void setName(String name) { this.name = name; }

    public String getGateway() { return gateway; }

    public void setGateway(String gateway) { this.gateway = gateway; }

    public void setUsername(String username) { this.username = username; }

    public void setPassword(String password) { this.password = password; }
}
