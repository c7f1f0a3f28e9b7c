/*
 * Immutable tree of string-keyed values grouped into named sections, with a mutable builder for
 * assembling or editing it. Values are placed by a path of section names. build and toBuilder copy
 * the whole tree in each direction, and lookups can flatten the tree or descend along a path.
 */
package com.mirovan.android.library.datamodel;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import lombok.Getter;
import lombok.NonNull;

public class SectionnableItem<K> implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class SectionnableItemBuilder<R> {

        @Getter
        private final Map<String, SectionnableItemBuilder<R>> subMap = new HashMap<>();

        @Getter
        private final Map<String, R> values = new HashMap<>();

        /**
         * Consumes path from the front, so the caller's list ends up empty and must be modifiable.
         * Example: put(["a","b"], "k", v) creates sections a then b as needed and stores k under
         * b.
         */
        public void put(List<String> path, String key, R value) {
            if (path.isEmpty()) {
                values.put(key, value);
            } else {
                String newChild = path.remove(0);
                SectionnableItemBuilder<R> toAdd = subMap.get(newChild);
                if (toAdd == null) {
                    toAdd = new SectionnableItemBuilder<>();
                    subMap.put(newChild, toAdd);
                }
                toAdd.put(path, key, value);
                
            }
        }

        /**
         * Removes the key at this level and at every level below.
         */
        public void remove(String key) {
            values.remove(key);
            for (SectionnableItemBuilder<R> child : subMap.values()) {
                child.remove(key);
            }
        }

        public SectionnableItem<R> build() {
            Map<String, SectionnableItem<R>> subMap = new HashMap<>();
            for (Entry<String, SectionnableItemBuilder<R>> entry : this.subMap.entrySet()) {
                subMap.put(entry.getKey(), entry.getValue().build());
            }

            // The values map is copied before wrapping, so later builder edits do not reach the
            // built item; each section is rebuilt recursively.
            return new SectionnableItem<R>(Collections.unmodifiableMap(subMap), Collections.unmodifiableMap(new HashMap<>(values)));
        }

    }

    private SectionnableItem(@NonNull Map<String, SectionnableItem<K>> subMap, @NonNull Map<String, K> values) {
        this.subMap = subMap;
        this.values = values;
    }

    @Getter
    private final Map<String, SectionnableItem<K>> subMap;

    @Getter
    private final Map<String, K> values;

    /**
     * Values of deeper sections overwrite equal keys from above; among sibling sections, the
     * winner depends on HashMap order.
     */
    public Map<String, K> getAllValues() {
        Map<String, K> toRet = new HashMap<>(getValues());
        for (SectionnableItem<K> value : getSubMap().values()) {
            toRet.putAll(value.getAllValues());
        }

        return toRet;
    }

    /**
     * Each matched segment is removed from subKey, so the caller's list changes. An unknown
     * segment yields an empty item rather than null and leaves the rest of the list in place.
     */
    public SectionnableItem<K> getAllFromSubMap(List<String> subKey) {
        if (subKey.isEmpty()) {
            return this;
        }

        String searching = subKey.get(0);
        SectionnableItem<K> subSectionnableItem = subMap.get(searching);
        if (subSectionnableItem != null) {
            subKey.remove(0);
            return subSectionnableItem.getAllFromSubMap(subKey);
        } else {
            return new SectionnableItem<K>(Collections.emptyMap(), Collections.emptyMap());
        }
    }

    public SectionnableItemBuilder<K> toBuilder() {

        // Copies values and sections into a fresh builder, recursively.
        SectionnableItemBuilder<K> toRet = new SectionnableItemBuilder<>();
        Map<String, SectionnableItemBuilder<K>> subMap = toRet.getSubMap();

        for (Entry<String, SectionnableItem<K>> entry : this.subMap.entrySet()) {
            subMap.put(entry.getKey(), entry.getValue().toBuilder());
        }

        toRet.getValues().putAll(values);

        return toRet;
    }


}
