// Stand-in for Forge 47 (not Forge's code): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Class<?> listenerClass);
    <T extends Event> void addListener(Consumer<T> listener);
    boolean post(Event event);
}
