/*
 * Lazily created singleton that loads Record.yml through ConfigLoader; the listener stores each
 * sign's likers there.
 */
package com.mineza.likeMe.config;

public class Record extends ConfigLoader {

  private static Record instance;

  public Record() {
    super("Storage", "Record.yml");
    this.loadKeys();
  }

  public static Record getInstance() {
    if (instance == null) {
      instance = new Record();
    }
    return instance;
  }

  @Override
  protected void loadKeys() {}
}
