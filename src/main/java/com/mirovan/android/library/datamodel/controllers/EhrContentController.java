/*
 * Converts between a set of EHR content ids and a single comma-separated string, and lists the
 * section ids that the GUI dictionary controller offers for sharing. concateneEhrContents and
 * getFromConcatenatedString are the two directions of that conversion. The public queryForType and
 * exists both go through the private queryForType, which only fills its result for the SECTION
 * type.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.server.api.dto.mobile.EhrContentType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EhrContentController {

    private static final String RULE_CONTENT_SEPARATOR = ",";
    private static final Pattern contentSplitPattern = Pattern.compile(RULE_CONTENT_SEPARATOR);

    private final Logger logger;

    @Inject
    protected GuiDictController guiDictController;

    @Inject
    public EhrContentController(Logger logger) {
        this.logger = logger;
    }

    /**
     * Example: ["b", "a", "b"] gives "a,b,b". Sorting makes the same ids in any order give the
     * same string, but duplicates are kept. No ids gives null, not an empty string. An id that
     * contains a comma would be split apart by getFromConcatenatedString.
     */
    public String concateneEhrContents(Iterable<String> contentIds) {
        Iterator<String> iterator;
        List<String> ids = new LinkedList<>();
        for (iterator = NullUtils.safeLoop(contentIds).iterator(); iterator.hasNext(); ) {
            String id = iterator.next();
            ids.add(id);
        }
        if (ids.isEmpty()) return null;
        Collections.sort(ids);
        return StringUtils.join(ids, RULE_CONTENT_SEPARATOR);
    }

    private String[] splitContents(String contentsString) {
        // Pattern.split drops trailing empty strings, so "a,b," gives two pieces; each piece is
        // then passed through NullUtils.safeTrim.
        String[] contents = contentSplitPattern.split(contentsString);
        for (int i = 0; i < contents.length; i++) contents[i] = NullUtils.safeTrim(contents[i]);
        return contents;
    }

    /**
     * Null gives an empty set. Pieces that NullUtils.isStringEmpty reports as empty are skipped,
     * and the HashSet collapses duplicates, so "a,b,a" gives {"a", "b"}.
     */
    public Set<String> getFromConcatenatedString(String contentsString) {
        Set<String> contents = new HashSet<>();
        if (contentsString == null) return contents;
        for (String contentId : splitContents(contentsString)) {
            if (NullUtils.isStringEmpty(contentId)) continue;
            contents.add(contentId);
        }
        return contents;
    }

    public Set<String> queryForType(EhrContentType ehrContentType) {
        return queryForType(ehrContentType, false);
    }

    /**
     * Any type other than SECTION, including null, gives an empty set, since SECTION.equals(null)
     * is false.
     */
    private Set<String> queryForType(EhrContentType ehrContentType, boolean isSystemRules) {
        Set<String> content = new HashSet<>();
        if (EhrContentType.SECTION.equals(ehrContentType)) {
            content.addAll(guiDictController.getSectionIdsForSharing(isSystemRules));
        }
        return content;
    }

    /**
     * Passes true as the flag, unlike the public queryForType, and rebuilds the full set on every
     * call.
     */
    public boolean exists(String contentId) {
        Set<String> content = queryForType(EhrContentType.SECTION, true);
        return content.contains(contentId);
    }
}
