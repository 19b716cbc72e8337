package org.bukkit.permissions;

/** Stand-in for the Bukkit API's granted permission of a player. */
public class PermissionAttachmentInfo {

  private final String permission;

  public PermissionAttachmentInfo(String permission) {
    this.permission = permission;
  }

  public String getPermission() {
    return permission;
  }
}
