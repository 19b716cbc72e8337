package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachmentInfo;

/** Stand-in for an online player: messages sent to it are printed as "[Name] text". */
public class Player implements CommandSender {

  private final String name;
  private final Set<String> permissions = new HashSet<>();
  private boolean op;
  private boolean sneaking;

  public Player(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean isOp() {
    return op;
  }

  public void setOp(boolean op) {
    this.op = op;
  }

  public boolean isSneaking() {
    return sneaking;
  }

  public void setSneaking(boolean sneaking) {
    this.sneaking = sneaking;
  }

  /** Stand-in for a permissions plug-in's grant; permissions are kept in lower case. */
  public void addPermission(String permission) {
    permissions.add(permission.toLowerCase());
  }

  public boolean hasPermission(String permission) {
    // An op holds every permission here, whereas in Bukkit a permission whose default is false is
    // withheld from ops.
    return op || permissions.contains(permission.toLowerCase());
  }

  public Set<PermissionAttachmentInfo> getEffectivePermissions() {
    Set<PermissionAttachmentInfo> effective = new HashSet<>();
    for (String permission : permissions) {
      effective.add(new PermissionAttachmentInfo(permission));
    }
    return effective;
  }

  @Override
  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message);
  }
}
