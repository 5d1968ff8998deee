// Stands in for the game's RegistryWrapper.
package net.minecraft;

import java.util.Set;

public interface class_7225 {

    record class_7874(Set<class_2960> items) {
    }
}
