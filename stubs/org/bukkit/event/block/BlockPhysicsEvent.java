package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Stand-in for the Bukkit API's event of a physics update on a block. */
public class BlockPhysicsEvent extends Event {

  private final Block block;

  public BlockPhysicsEvent(Block block) {
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }
}
