/*
 * Exercises the AmiBase and AmiRef queries of the app's ORMLite database under Robolectric. Setup
 * creates two containers, so every query is also checked for rows leaking in from the other
 * record. Each test builds rows with three helpers: version() stores an AmiBase with a multiId and
 * a creation minute, star() attaches a default.stars qualifier to a row, and values() drains a
 * CloseableIterator into its values. The tests then assert which versions the "first" and starred
 * queries return, and how AmiRef rows are picked by link state and deleted.
 */
package com.mirovan.android.datamodel.daos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.datamodel.entities.Qualifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The record queries the app's lists rest on, on the app's own A7DB: the current version of each value (multiId),
 * the starred values, and the links between values (AmiRef).
 */
@RunWith(RobolectricTestRunner.class)
public class AmiBaseDaoQueriesTest {

    private Application app;
    private AmiBaseDao amiBases;
    private Dao<Qualifier, String> qualifiers;
    /**
     * The record whose query results are asserted; otherRecord holds rows that must never appear
     * in them.
     */
    private AmiContainer record;
    private AmiContainer otherRecord;

    /**
     * Runs before each test, so every test starts with two fresh containers.
     */
    @Before
    public void openTheDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        amiBases = DatabaseHelper.createDao(app, AmiBase.class);
        qualifiers = DatabaseHelper.createDao(app, Qualifier.class);
        Dao<AmiContainer, String> containers = DatabaseHelper.createDao(app, AmiContainer.class);
        record = new AmiContainer("device-1");
        // Both containers carry the same device id, so only the container uuid can keep their rows
        // apart in the queries.
        otherRecord = new AmiContainer("device-1");
        containers.create(record);
        containers.create(otherRecord);
    }

    /** A version of the value multiId, created at the given minute. */
    private AmiBase version(AmiContainer container, String multiId, int minute, String value) throws Exception {
        AmiBase amiBase = new AmiBase("registrar-1", "device-1");
        // Every row, "height" versions included, shares this tamiId, so the tami filter matches
        // them all and only multiId separates the values.
        amiBase.setTamiId("ami.weight");
        amiBase.setValue(value);
        amiBase.setMultiId(multiId);
        // The long literal keeps the product in long arithmetic; minute 3 becomes 180000 ms, so a
        // larger minute is a newer version.
        amiBase.setCreationDate(new Date(minute * 60_000L));
        amiBase.setAmiContainer(container);
        amiBases.create(amiBase);
        return amiBase;
    }

    /**
     * A row counts as starred only once a YES qualifier on default.stars points at it.
     */
    private void star(AmiBase amiBase) throws Exception {
        qualifiers.create(new Qualifier("YES", 1, "default.stars", null, amiBase, "registrar-1", "device-1"));
    }

    /**
     * Values come back in the iterator's order, so callers that don't care about order sort them
     * first.
     */
    private static List<String> values(CloseableIterator<? extends com.mirovan.android.library.datamodel.interfaces.AmiBase> rows) throws Exception {
        List<String> values = new ArrayList<>();
        try {
            while (rows.hasNext()) values.add(rows.next().getValue());
        } finally {
            // The iterator holds an open database cursor, so it is closed here even when reading
            // throws.
            rows.close();
        }
        return values;
    }

    @Test
    public void eachValueOfARecordShowsOnlyItsLatestValidVersion() throws Exception {
        // Weight has versions at minutes 1 and 3, so 72 is its latest. Height's newest version,
        // 181 at minute 4, is invalidated at minute 5, which leaves 180 as its latest valid
        // version.
        version(record, "weight", 1, "70");
        version(record, "weight", 3, "72");
        version(record, "height", 2, "180");
        AmiBase deleted = version(record, "height", 4, "181");
        deleted.setInvalidationDateAndId(new Date(5 * 60_000L), "device-1");
        amiBases.update(deleted);
        // Minute 9 is the newest row of all, yet it belongs to the other record and must not show.
        version(otherRecord, "other-weight", 9, "95");

        List<String> current = values(amiBases.getFirstAmiBasesForAmiContainerUuid(record.getUuid(),
                Collections.singleton("ami.weight"), false, null, null, null));
        // The query's order isn't part of this check, so the values are sorted before comparing.
        Collections.sort(current);

        assertEquals(List.of("180", "72"), current);
        assertEquals(2, amiBases.countFirstAmiBasesForAmiContainerUuid(record.getUuid(), Collections.singleton("ami.weight"), false, null));
        // With the flag true the invalidated 181 is returned for height. This result is compared
        // unsorted, so 181 before 72 is also asserted.
        assertEquals(List.of("181", "72"), values(amiBases.getFirstAmiBasesForAmiContainerUuid(record.getUuid(),
                Collections.singleton("ami.weight"), true, 2L, null, null)));
    }

    @Test
    public void theStarListHoldsTheLatestVersionOfEachStarredValueOfTheTami() throws Exception {
        // Both weight versions are starred, but only the newest, 72, may be listed. Height is
        // never starred, and the other record's starred 95 must be left out.
        star(version(record, "weight", 1, "70"));
        star(version(record, "weight", 3, "72"));
        version(record, "height", 2, "180");
        star(version(otherRecord, "other-weight", 4, "95"));

        assertEquals(List.of("72"), values(amiBases.getStarredAmiBasesForAmiContainerUuid(record.getUuid(), "ami.weight")));
        assertEquals(1, amiBases.countStarredAmiBasesForAmiContainerUuid(record.getUuid(), "ami.weight"));
        // The overload without a tami filter gives the same single row here, since this record has
        // no other starred value.
        assertEquals(List.of("72"), values(amiBases.getStarredAmiBasesForAmiContainerUuid(record.getUuid())));
    }

    @Test
    public void amiRefsAreFoundByTheirLinkStateAndDeletedByTheValueTheyName() throws Exception {
        AmiRefDao amiRefs = DatabaseHelper.createDao(app, AmiRef.class);
        AmiBase doctor = version(record, "doctor", 1, "Dr Who");
        // Unlinked and linked both name the doctor's uuid; only linked has the doctor set as its
        // referenced AmiBase.
        AmiRef unlinked = new AmiRef(doctor.getUuid(), 1, "amiRef.careProvider", null, doctor, null, "registrar-1", "device-1");
        AmiRef linked = new AmiRef(doctor.getUuid(), 1, "amiRef.careProvider", null, doctor, doctor, "registrar-1", "device-1");
        linked.setDefaultValue("Dr Who");
        // This row also has no referenced AmiBase; its default value is set to empty, while
        // unlinked's is never set.
        AmiRef notFound = new AmiRef("gone", 1, "amiRef.careProvider", null, doctor, null, "registrar-1", "device-1");
        notFound.setDefaultValue("");
        amiRefs.create(unlinked);
        amiRefs.create(linked);
        amiRefs.create(notFound);

        // The null-link query returns unlinked but not notFound, so notFound's empty default value
        // is what sets it apart.
        assertEquals(List.of(unlinked), amiRefs.getAmiRefWithNullAmiBaseRefered(50L));
        assertEquals(List.of(notFound), amiRefs.getAmiRefWithEmptyDefaultValue(50L));
        // The two refs built with the doctor's uuid are deleted and counted; notFound names "gone"
        // and stays, so one row remains.
        assertEquals(2, amiRefs.deleteForValueEq(doctor.getUuid()));
        assertNull(amiRefs.queryForId(linked.getUuid()));
        assertEquals(1, amiRefs.countOf());
    }
}

