package com.mineza.likeMe.config;

import com.mineza.likeMe.LikeMe;

/**
 * Lazily created singleton for config.yml, which holds the messages; the default shipped in the jar
 * is written on first start, and an edited file is kept.
 */
public class Config extends ConfigLoader {

  private static Config instance;

  public Config() {
    super("", "config.yml");
    this.loadKeys();
  }

  public static Config getInstance() {
    if (instance == null) {
      LikeMe.plugin.saveDefaultConfig();
      instance = new Config();
    }
    return instance;
  }

  @Override
  protected void loadKeys() {}
}
