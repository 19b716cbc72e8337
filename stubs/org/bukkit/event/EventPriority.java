package org.bukkit.event;

/** Stand-in for the Bukkit API's handler priorities, in the order that handlers are called. */
public enum EventPriority {
  LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
