package org.bukkit.event;

/** Stand-in for the Bukkit API's event; every stand-in event can be cancelled. */
public abstract class Event {

  private boolean cancelled;

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancel) {
    this.cancelled = cancel;
  }
}
