/*
 * Loads custom groups in two phases. registerGroups scans a classpath directory for *.json files,
 * registers each group with a placeholder icon and no items, and keeps its JSON in pendingGroups.
 * fillItems later parses the icon and item strings against a registry lookup and hands them to
 * Group. fillItems only sees what registerGroups stored, so registerGroups must run first;
 * fillItems may run many times because each call replaces a group's contents.
 */
package khai.dev.group;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.StringReader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import khai.dev.ItemGroupCreatorCommon;
import khai.dev.group.registry.Group;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2291;
import net.minecraft.class_7225;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(ItemGroupCreatorCommon.MOD_ID);
    private static final Gson GSON = new Gson();
    /**
     * Looked up through the class loader, so it resolves whether the mod runs from a jar or from a
     * plain directory.
     */
    private static final String RESOURCE_DIR = "data/itemgroupcreator/groups";
    // Group definitions kept until registries are available to resolve their items
    private static final Map<String, JsonObject> pendingGroups = new LinkedHashMap<>();

    public static void registerGroups() {
        try {
            URL resourceURL = JsonLoader.class.getClassLoader()
                    .getResource(RESOURCE_DIR);

            // With no such directory on the classpath there are no groups, and the method returns
            // without logging.
            if (resourceURL == null) return;

            URI resourceURI = resourceURL.toURI();

            FileSystem fs = null;
            // Path.of on a jar: URI needs a zip file system opened for that jar first, otherwise
            // it throws FileSystemNotFoundException.
            if (resourceURI.getScheme().equals("jar")) {
                fs = FileSystems.newFileSystem(resourceURI, Collections.emptyMap());
            }

            Path groupsPath = Path.of(resourceURI);

            int groups = 0;

            // Only files directly in the directory that match *.json are read, in whatever order
            // the stream yields them.
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(groupsPath, "*.json")) {
                for (Path file : stream) {
                    String fileName = file.getFileName().toString();

                    try (Reader reader = new InputStreamReader(Files.newInputStream(file))) {
                        JsonObject groupJson = GSON.fromJson(reader, JsonObject.class);
                        // A file without id or name makes get return null and throws here; the
                        // catch below skips that file, and the logged count only rises for files
                        // that loaded.
                        String groupId = groupJson.get("id").getAsString();
                        String groupName = groupJson.get("name").getAsString();

                        // If Group.register rejects the id it returns silently, but the JSON is
                        // still kept below, and fillItems then updates nothing for it. A later
                        // file with the same id replaces the earlier pending entry.
                        Group.register(groupId, groupName, new class_1799(class_1802.field_8077), new ArrayList<>());
                        pendingGroups.put(groupId, groupJson);

                        groups++;
                        LOGGER.info("Loaded {} custom group {}", groups, fileName);
                    }
                    catch (Exception e) {
                        LOGGER.error("Error loading group from file: {}", fileName);
                    }
                }
            }
            if (fs != null) fs.close();
        }
        catch (Exception e) {
            LOGGER.error("Error loading groups from {}", RESOURCE_DIR, e);
        }
    }

    public static void fillItems(class_7225.class_7874 registries) {
        // Walks groups in the order their files were loaded, since pendingGroups is a
        // LinkedHashMap.
        for (Map.Entry<String, JsonObject> entry : pendingGroups.entrySet()) {
            try {
                JsonObject groupJson = entry.getValue();
                String groupId = groupJson.get("id").getAsString();

                // The icon key must be present: without it get returns null and the whole group is
                // skipped by the catch. An icon string that does not parse falls back to the same
                // placeholder used at registration.
                class_1799 icon = parseItemString(groupJson.get("icon").getAsString(), registries);
                if (icon == null) icon = new class_1799(class_1802.field_8077);

                List<class_1799> items = new ArrayList<>();
                // Items are optional; each unparsable string is dropped on its own, while an
                // element getAsString cannot read aborts the whole group.
                if (groupJson.has("items")) {
                    JsonArray itemsArray = groupJson.getAsJsonArray("items");
                    for (JsonElement element : itemsArray) {
                        class_1799 stack = parseItemString(element.getAsString(), registries);
                        if (stack != null) items.add(stack);
                    }
                }

                // Replaces rather than appends, so running on every server start and every join
                // does not pile up duplicate items.
                Group.updateItems(groupId, icon, items);
            }
            catch (Exception e) {}
        }
    }

    /**
     * Builds a class_1799 from comp_628 of the parse result and applies comp_2439 to it; any
     * failure yields null so callers can fall back or drop the entry.
     */
    private static class_1799 parseItemString(String itemString, class_7225.class_7874 registries) {
        try {
            class_2291.class_7215 result = new class_2291(registries).method_9789(new StringReader(itemString));
            class_1799 stack = new class_1799(result.comp_628());
            stack.method_57366(result.comp_2439());
            return stack;
        }
        catch (Exception e) {
            return null;
        }
    }
}
