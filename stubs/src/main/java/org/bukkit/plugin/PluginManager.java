/* Stand-in for the Bukkit server API: keeps the registered event handlers and calls them. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Consumer<Object>> handlers = new ArrayList<>();

	/** Keeps each @EventHandler method of the listener, to be called for events of its parameter's type. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException("Could not pass event to " + plugin.getName(), e);
						}
					}
				});
			}
		}
	}

	public void callEvent(Object event) {
		handlers.forEach(handler -> handler.accept(event));
	}
}
