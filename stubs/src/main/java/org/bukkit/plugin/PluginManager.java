// Bukkit API stand-in. It hands each event to the listeners in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		// Runs handlers in registration order with no priorities; Bukkit orders them by
		// EventPriority.
		for (Listener listener : listeners)
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					try {
						m.invoke(listener, event);
					} catch (Exception e) {
						Bukkit.getLogger().log(Level.SEVERE, "Could not pass event to " + listener.getClass().getSimpleName() + ": " + e.getCause());
					}
	}
}
