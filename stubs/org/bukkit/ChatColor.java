package org.bukkit;

/** Stand-in for the Bukkit API's chat colours: a colour reads as § and its code character. */
public enum ChatColor {
  DARK_BLUE('1'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l'), ITALIC('o'), RESET('r');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "§" + code;
  }
}
