/*
 * Plugin entry point: onEnable stores the instance in the static plugin field, registers
 * PlayerLikeListener, loads the config, sign and record stores, and binds the likeME command to
 * Commands.
 */
package com.mineza.likeMe;

import com.mineza.likeMe.commands.Commands;
import com.mineza.likeMe.config.Config;
import com.mineza.likeMe.config.Record;
import com.mineza.likeMe.config.Signs;
import com.mineza.likeMe.listener.PlayerLikeListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LikeMe extends JavaPlugin {

  public static LikeMe plugin;

  public void log(String mesg) {
    this.plugin.getLogger().info(mesg);
  }

  @Override
  public void onEnable() {
    // Must run before the listener is built on the next lines, because its field initializer
    // copies LikeMe.plugin and would otherwise get null.
    this.plugin = this;
    PluginManager pm = Bukkit.getPluginManager();
    pm.registerEvents(new PlayerLikeListener(), this);
    Config.getInstance();// Create and Load Config
    Signs.getInstance();// Create and Load Storage
    Record.getInstance();// Create and Load Record
    this.getCommand("likeME").setExecutor(new Commands());
  }

  @Override
  public void onDisable() {
  }
}
