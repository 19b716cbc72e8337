/*
 * Subclasses pass a subfolder and a file name, and an empty folder puts the file straight in the
 * data folder. getConfig hands out the one parsed configuration. Edits to it stay in memory until
 * saveFile writes them over the same file.
 */
package com.mineza.likeMe.config;

import com.mineza.likeMe.LikeMe;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads one YAML file under the plug-in's data folder, creating the folder and an empty file when
 * they are absent.
 */
public abstract class ConfigLoader {

  private File file;
  private FileConfiguration config;

  public ConfigLoader(String folder, String fileName) {
    File directory = new File(LikeMe.plugin.getDataFolder(), folder);
    this.file = new File(directory, fileName);
    if (!this.file.exists()) {
      directory.mkdirs();
      try {
        this.file.createNewFile();
      } catch (IOException e) {
        // A failed create is only logged, and loading still goes ahead, so a file that is still
        // absent yields an empty configuration.
        LikeMe.plugin.log("Could not create " + this.file + ": " + e.getMessage());
      }
    }
    this.config = YamlConfiguration.loadConfiguration(this.file);
  }

  /**
   * Not called from here; a subclass calls it itself, as Config does once super has loaded the
   * file.
   */
  protected abstract void loadKeys();

  public FileConfiguration getConfig() {
    return this.config;
  }

  public void saveFile() {
    try {
      this.config.save(this.file);
    } catch (IOException e) {
      LikeMe.plugin.log("Could not save " + this.file + ": " + e.getMessage());
    }
  }
}
