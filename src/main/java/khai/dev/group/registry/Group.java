/*
 * Registers groups through Fabric's item group builder while keeping, per id, the live item list
 * and a one-slot icon array that the group's callbacks read. Because the group reads these holders
 * rather than fixed values, updateItems can change contents and icon after registration without
 * rebuilding the group. An id that register rejected or never saw is ignored by updateItems.
 */
package khai.dev.group.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class Group {

    /**
     * Keyed by the raw id string, the same key JsonLoader passes to both register and updateItems.
     */
    private static final Map<String, List<class_1799>> groupItems = new HashMap<>();
    private static final Map<String, class_1799[]> groupIcons = new HashMap<>();

    public static void register(String id, String name, class_1799 icon, List<class_1799> items) {
        class_2960 groupId = class_2960.method_12829(id);
        if (groupId == null) return;

        // Copies the caller's list so later updates change only this list, which the registered
        // group keeps reading.
        List<class_1799> mutableItems = new ArrayList<>(items);
        // Holder lets the icon be replaced after the group is built
        class_1799[] iconHolder = { icon };

        groupItems.put(id, mutableItems);
        groupIcons.put(id, iconHolder);

        class_5321<class_1761> groupKey = class_5321.method_29179(class_7923.field_44687.method_30517(), groupId);

        class_1761 group = FabricItemGroup.builder()
                .method_47320(() -> iconHolder[0])
                .method_47321(class_2561.method_43470(name))
                .method_47317((context, entries) -> mutableItems.forEach(entries::method_45420))
                .method_47324();

        class_2378.method_39197(class_7923.field_44687, groupKey, group);
    }

    public static void updateItems(String id, class_1799 icon, List<class_1799> items) {
        List<class_1799> mutableItems = groupItems.get(id);
        class_1799[] iconHolder = groupIcons.get(id);

        // Both maps are filled together in register, so for a given id both holders exist or
        // neither does.
        if (mutableItems != null && iconHolder != null) {
            mutableItems.clear();
            mutableItems.addAll(items);
            iconHolder[0] = icon;
        }
    }
}
