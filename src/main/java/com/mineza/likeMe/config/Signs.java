/*
 * Lazily created singleton that loads Signs.yml through ConfigLoader; the listener stores each
 * owner's "label:likes" entries there.
 */
package com.mineza.likeMe.config;

public class Signs extends ConfigLoader {

  private static Signs instance;

  public Signs() {
    super("Storage", "Signs.yml");
    this.loadKeys();
  }


  public static Signs getInstance() {
    if (instance == null) {
      instance = new Signs();
    }
    return instance;
  }

  @Override
  protected void loadKeys() {}
}
