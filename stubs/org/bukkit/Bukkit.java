package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API's static access to the one running server. */
public final class Bukkit {

  private static Server server;

  public static void setServer(Server server) {
    Bukkit.server = server;
  }

  public static PluginManager getPluginManager() {
    return server.getPluginManager();
  }
}
