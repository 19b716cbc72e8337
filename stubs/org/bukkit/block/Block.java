package org.bukkit.block;

/** Stand-in for a block of the world: every block of the stand-in server is a sign of 4 lines. */
public class Block {

  private final String name;
  String[] lines = {"", "", "", ""};

  public Block(String name) {
    this.name = name;
  }

  /** A copy of the sign, as the real server gives; Sign.update() writes it back. */
  public BlockState getState() {
    return new Sign(this, lines.clone());
  }

  /** Writes the lines onto the sign and shows them. */
  public void setLines(String[] lines) {
    this.lines = lines.clone();
    System.out.println("Sign " + name + ": " + String.join(" | ", lines));
  }
}
