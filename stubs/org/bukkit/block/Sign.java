package org.bukkit.block;

/** Stand-in for the Bukkit API's sign state: a copy of a sign block's 4 lines. */
public class Sign implements BlockState {

  private final Block block;
  private final String[] lines;

  Sign(Block block, String[] lines) {
    this.block = block;
    this.lines = lines;
  }

  public String getLine(int index) {
    return lines[index];
  }

  public void setLine(int index, String line) {
    lines[index] = line;
  }

  @Override
  public Block getBlock() {
    return block;
  }

  @Override
  public boolean update() {
    block.setLines(lines);
    return true;
  }
}
