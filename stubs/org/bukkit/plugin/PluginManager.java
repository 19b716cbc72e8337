package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Stand-in for the Bukkit API's plug-in manager: it passes events to the registered handlers. */
public class PluginManager {

  private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

  /** Finds the listener's @EventHandler methods and keeps all handlers in priority order. */
  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class)) {
        handlers.add(Map.entry(listener, method));
      }
    }
    handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
  }

  /** Calls each handler that takes this event's class. */
  public void callEvent(Event event) {
    for (Map.Entry<Listener, Method> handler : handlers) {
      if (handler.getValue().getParameterTypes()[0] == event.getClass()) {
        try {
          handler.getValue().invoke(handler.getKey(), event);
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
        }
      }
    }
  }
}
