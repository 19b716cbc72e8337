package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** Stand-in for the Bukkit API's plug-in manager: it passes events to the registered handlers. */
public class PluginManager {

  private final List<Listener> listeners = new ArrayList<>();

  public void registerEvents(Listener listener, Plugin plugin) {
    listeners.add(listener);
  }

  /** Calls each @EventHandler method that takes this event's class, in priority order. */
  public void callEvent(Event event) {
    for (EventPriority priority : EventPriority.values()) {
      for (Listener listener : listeners) {
        for (Method method : listener.getClass().getMethods()) {
          EventHandler handler = method.getAnnotation(EventHandler.class);
          if (handler != null && handler.priority() == priority && method.getParameterTypes()[0] == event.getClass()) {
            try {
              method.invoke(listener, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
              throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
            }
          }
        }
      }
    }
  }
}
