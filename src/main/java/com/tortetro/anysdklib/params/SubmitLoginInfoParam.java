/*
 * Describes the role that has just entered the game: its level, name and id, and its server's id
 * and name. It has the same fields as the level-up holder but is a separate type. Setters chain by
 * returning this, and getters return null for fields never set.
 */
package com.tortetro.anysdklib.params;

public class SubmitLoginInfoParam {
    /**
     * A string, as given; no number or range check happens in this class.
     */
    private String roleLevel;
    private String roleName;
    private String roleId;
    private String serverId;
    private String serverName;

    public SubmitLoginInfoParam roleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String roleLevel() {
        return roleLevel;
    }

    public SubmitLoginInfoParam roleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String roleName() {
        return roleName;
    }

    public SubmitLoginInfoParam roleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String roleId() {
        return roleId;
    }

    public SubmitLoginInfoParam serverId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String serverId() {
        return serverId;
    }

    public SubmitLoginInfoParam serverName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String serverName() {
        return serverName;
    }
}
