/*
 * Holds a newly created role's name and id, plus its server's id and name. Each same-named pair is
 * a setter that stores the value and returns this, and a getter that returns the stored string, or
 * null if unset. Unlike the login and level-up holders, it has no level field.
 */
package com.tortetro.anysdklib.params;

public class CreateRoleParam {
    private String roleName;
    private String roleId;
    private String serverId;
    private String serverName;

    public CreateRoleParam roleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String roleName() {
        return roleName;
    }

    public CreateRoleParam roleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String roleId() {
        return roleId;
    }

    public CreateRoleParam serverId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String serverId() {
        return serverId;
    }

    public CreateRoleParam serverName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String serverName() {
        return serverName;
    }
}
