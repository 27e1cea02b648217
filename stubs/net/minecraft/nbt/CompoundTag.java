// Stand-in for Minecraft's CompoundTag: named values in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new HashMap<>();

    public void m_128365_(String key, Tag value) { map.put(key, value); }

    public void m_128405_(String key, int value) { map.put(key, value); }

    public void m_128350_(String key, float value) { map.put(key, value); }

    public void m_128347_(String key, double value) { map.put(key, value); }

    public void putString(String key, String value) { map.put(key, value); }

    public int m_128451_(String key) { return number(key).intValue(); }

    public float m_128457_(String key) { return number(key).floatValue(); }

    public double m_128459_(String key) { return number(key).doubleValue(); }

    public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    /**
     * Takes no element type, unlike Minecraft's getList(key, type), which gives an empty list when
     * the stored list holds another type.
     */
    public ListTag getList(String key) { return map.get(key) instanceof ListTag t ? t : new ListTag(); }

    public boolean m_128441_(String key) { return map.containsKey(key); }

    public void m_128473_(String key) { map.remove(key); }

    private Number number(String key) { return map.get(key) instanceof Number n ? n : 0; }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && map.equals(t.map); }

    @Override
    public int hashCode() { return map.hashCode(); }
}
