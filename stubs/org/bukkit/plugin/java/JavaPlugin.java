package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API's base class of a plug-in. */
public abstract class JavaPlugin implements Plugin {

  private Server server;
  private File dataFolder;
  private Logger logger;

  /** Stand-in for the plug-in loader's set-up, called by the server before onEnable. */
  public final void init(Server server, File dataFolder, String name) {
    this.server = server;
    this.dataFolder = dataFolder;
    this.logger = Logger.getLogger(name);
  }

  public Server getServer() {
    return server;
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public Logger getLogger() {
    return logger;
  }

  public PluginCommand getCommand(String name) {
    return server.getPluginCommand(name);
  }

  /** Writes the config.yml shipped in the jar to the data folder, unless one is there. */
  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (!file.exists()) {
      try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
        dataFolder.mkdirs();
        Files.copy(in, file.toPath());
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  public void onEnable() {
  }

  public void onDisable() {
  }
}
