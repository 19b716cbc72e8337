package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Bukkit API's configuration: nested sections, a "." in a path between them. */
public abstract class FileConfiguration {

  protected Map<String, Object> map = new LinkedHashMap<>();

  public boolean contains(String path) {
    return get(path) != null;
  }

  /** Any value as text: a list gives the list's toString(). */
  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  /** A new list, empty when the path holds none. */
  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    if (get(path) instanceof List<?> values) {
      for (Object value : values) {
        list.add(String.valueOf(value));
      }
    }
    return list;
  }

  /** A null value removes the path. */
  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = map;
    for (int i = 0; i < keys.length - 1; i++) {
      section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
    }
    if (value == null) {
      section.remove(keys[keys.length - 1]);
    } else {
      section.put(keys[keys.length - 1], value);
    }
  }

  private Object get(String path) {
    Object value = map;
    for (String key : path.split("\\.")) {
      value = value instanceof Map<?, ?> section ? section.get(key) : null;
    }
    return value;
  }

  public void save(File file) throws IOException {
    Files.writeString(file.toPath(), saveToString());
  }

  public abstract String saveToString();
}
