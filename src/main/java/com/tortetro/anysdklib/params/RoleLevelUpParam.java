/*
 * Describes a role after it levels up: its new level, name and id, and its server's id and name.
 * Each setter stores its value and returns this so calls chain, and each getter returns the stored
 * string, or null if it was never set.
 */
package com.tortetro.anysdklib.params;

public class RoleLevelUpParam {
    /**
     * Kept as a string, so nothing here checks that it is a number or in range; "6" stays "6".
     */
    private String roleLevel;
    private String roleName;
    private String roleId;
    private String serverId;
    private String serverName;

    public RoleLevelUpParam roleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String roleLevel() {
        return roleLevel;
    }

    public RoleLevelUpParam roleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String roleName() {
        return roleName;
    }

    public RoleLevelUpParam roleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String roleId() {
        return roleId;
    }

    public RoleLevelUpParam serverId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String serverId() {
        return serverId;
    }

    public RoleLevelUpParam serverName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String serverName() {
        return serverName;
    }
}
