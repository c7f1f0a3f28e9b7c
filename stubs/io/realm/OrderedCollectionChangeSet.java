package io.realm;

/**
 * Stand-in for Realm's {@code OrderedCollectionChangeSet} (realm-android-library): deletions are
 * positions in the previous results, insertions and changes positions in the new ones, ascending.
 */
public interface OrderedCollectionChangeSet {
    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();
}
