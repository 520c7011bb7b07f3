// Stand-in for Minecraft's TagKey (intermediary class_6862): a tag with a fixed set of members.
package net.minecraft;

import java.util.Set;

public class class_6862<T> {
    private final Set<String> members;

    public class_6862(Set<String> members) { this.members = members; }

    public boolean contains(Object value) { return members.contains(value.toString()); }
}
