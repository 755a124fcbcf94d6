// Stand-in for Minecraft 1.20.1 (not the game's code): values written then read back in order; a string longer than its maximum fails.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

public class FriendlyByteBuf {
    private final Queue<Object> values = new ArrayDeque<>();

    public void m_130130_(int n) { values.add(n); }
    public int m_130242_() { return (Integer) values.remove(); }
    public void m_130068_(Enum<?> value) { m_130130_(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    public void m_130072_(String s, int max) {
        values.add(checkLength(s, max));
    }

    public String m_130136_(int max) {
        return checkLength((String) values.remove(), max);
    }

    private static String checkLength(String s, int max) {
        if (s.length() > max) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + max + ")");
        return s;
    }
}
