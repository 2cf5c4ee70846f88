// Stand-in for Minecraft's GoalSelector.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> goalsByControl = new EnumMap<>(class_1352.class_4134.class);
    private final EnumSet<class_1352.class_4134> disabledControls = EnumSet.noneOf(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    public void method_6274(class_1352.class_4134 control) {
        disabledControls.add(control);
    }

    public void method_6273(class_1352.class_4134 control) {
        disabledControls.remove(control);
    }

    public void method_6275() {
        for (Entry entry : goals) {
            if (entry.running && (usesDisabledControl(entry) || !entry.goal.method_6266())) {
                stop(entry);
            }
        }
        for (Entry entry : goals) {
            if (!entry.running && !usesDisabledControl(entry) && canReplaceHolders(entry) && entry.goal.method_6264()) {
                for (class_1352.class_4134 control : entry.goal.method_6271()) {
                    Entry holder = goalsByControl.get(control);
                    if (holder != null) {
                        stop(holder);
                    }
                    goalsByControl.put(control, entry);
                }
                entry.running = true;
                entry.goal.method_6269();
            }
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    private boolean usesDisabledControl(Entry entry) {
        return entry.goal.method_6271().stream().anyMatch(disabledControls::contains);
    }

    /**
     * Only priority is compared, so a holder with an equal or lower number blocks the goal.
     * Minecraft also requires each current holder to be stoppable before it can be replaced.
     */
    private boolean canReplaceHolders(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.method_6271()) {
            Entry holder = goalsByControl.get(control);
            if (holder != null && holder.priority <= entry.priority) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.method_6270();
        goalsByControl.values().removeIf(holder -> holder == entry);
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
