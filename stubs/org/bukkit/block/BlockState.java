package org.bukkit.block;

/** Stand-in for the Bukkit API's copy of a block's state. */
public interface BlockState {

  Block getBlock();

  boolean update();
}
