/*
 * Parses tami and gui dictionary XML with Android's pull parser under Robolectric and checks the
 * resulting DTOs. Each test opens a parser already on the root tag, reads the headers with the
 * highest format version it accepts (37 for tami, 43 for gui), then hands the same parser and
 * those headers to the body reader. That order is needed because the body reader takes the headers
 * as an argument and continues from where the header read left the parser.
 */
package com.mirovan.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Xml;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.parsers.ami.AmiDictionaryHeaders;
import com.mirovan.parsers.ami.AmiDictionaryParser;
import com.mirovan.parsers.ami.dto.AmiDTO;
import com.mirovan.parsers.ami.dto.AmiDictionaryDTO;
import com.mirovan.parsers.ami.dto.QualifierDTO;
import com.mirovan.parsers.ami.dto.SelectionListDTO;
import com.mirovan.parsers.ami.dto.SelectionListItemDTO;
import com.mirovan.parsers.gui.GuiDictionaryHeaders;
import com.mirovan.parsers.gui.GuiDictionaryParser;
import com.mirovan.parsers.gui.dto.AreaDTO;
import com.mirovan.parsers.gui.dto.SectionDTO;
import com.mirovan.parsers.gui.dto.SubSectionDTO;
import com.mirovan.parsers.gui.dto.element.ElementDTO;
import com.mirovan.utils.logging.DebugLogger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Tami and gui dictionaries read with Android's pull parser, set up as the app's dictionary controllers set it up. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryParsersTest {

    /**
     * One logger serves every parser built in this test instance.
     */
    private final DebugLogger logger = new InjectedLogger().getLogger();

    @Test
    public void aTamiDictionaryParsesIntoTheAppsDtos() throws Exception {
        XmlPullParser parser = open(getClass().getResourceAsStream("/dictionaries/tami-dict.xml"));
        AmiDictionaryParser amiParser = new AmiDictionaryParser(logger);
        // 37 is the highest accepted formatVersion; the header test shows that 38 is rejected.
        AmiDictionaryHeaders headers = amiParser.readAmiDictionaryHeaders(parser, 37);
        AmiDictionaryDTO dictionary = amiParser.readAmiDictionary(parser, headers).getAmiDictionary();

        assertEquals("A7", dictionary.getFamily());
        assertEquals(Integer.valueOf(12), dictionary.getVersion());
        assertEquals("qualifier.date", dictionary.getDefaultQualifiers().iterator().next().getId());
        assertEquals("ami.weight", dictionary.getAmiSets().iterator().next().getOrderedAmiRefs().get(0).getRefId());

        AmiDTO weight = dictionary.getAmis().iterator().next();
        assertEquals("ami.weight", weight.getId());
        assertEquals(Double.valueOf(500), weight.getMax());
        // A missing step is read as null, not as some default.
        assertNull(weight.getStep());
        assertEquals("weight / 2", weight.getFormula());
        // Qualifiers and references share one running index, in document order.
        Map<String, String> indexes = new TreeMap<>();
        for (QualifierDTO qualifier : weight.getQualifiers()) indexes.put(qualifier.getId(), qualifier.getIndex());
        indexes.put("ref.height", weight.getAmiRefs().iterator().next().getIndex());
        // The unit qualifier came first (0), the height reference second (1) and the note
        // qualifier third (2). TreeMap prints keys alphabetically, not in index order.
        assertEquals("{qualifier.note=2, qualifier.unit=0, ref.height=1}", indexes.toString());
        assertEquals("kg", weight.getOrderedQualifiers().get(0).getDefaultValue());
        assertEquals("0..*", weight.getAmiRefs().iterator().next().getCardinality());
        // Index 1 is the second unit in document order.
        assertEquals("[lb_av]", weight.getOrderedUnits().get(1).getItemId());

        SelectionListDTO sexes = dictionary.getSelectionLists().iterator().next();
        assertEquals(2, sexes.getItems().size());
        // Ordered items follow the document, so female is at 0 and male at 1.
        assertEquals("li.male", sexes.getOrderedItems().get(1).getId());
        SelectionListItemDTO female = sexes.getOrderedItems().get(0);
        assertTrue(female.isDefaultValue());
        // The same marker (id and value) is one object for the whole dictionary.
        assertSame(female.getMarkers().iterator().next(), weight.getMarkers().iterator().next());
    }

    @Test
    public void aGuiDictionaryParsesIntoTheAppsDtos() throws Exception {
        XmlPullParser parser = open(getClass().getResourceAsStream("/dictionaries/gui-dict.xml"));
        GuiDictionaryParser guiParser = new GuiDictionaryParser(logger);
        GuiDictionaryHeaders headers = guiParser.readGuiDictionaryHeaders(parser, 43);
        // Besides the dictionary, the parsing state collects maps of areas, sub-sections, elements
        // and markers.
        com.mirovan.parsers.gui.ParsingState state = guiParser.readGuiDictionary(parser, headers);

        assertEquals(Integer.valueOf(3), state.getGuiDictionary().getVersion());
        assertEquals(1, state.getAreaMap().size());
        AreaDTO area = state.getAreaMap().values().iterator().next();
        Map<String, String> sections = new TreeMap<>();
        for (SectionDTO section : area.getSections()) sections.put(section.getId(), section.getIndex());
        // Sections are indexed in document order within their area, starting at 0.
        assertEquals("{section.notes=1, section.vitals=0}", sections.toString());

        SubSectionDTO measures = state.getSubSectionMap().values().iterator().next();
        // Indexes are strings; this sub-section sits at position 5.
        assertEquals("5", measures.getIndex());
        Map<String, String> elements = new TreeMap<>();
        for (ElementDTO element : measures.getElements()) elements.put(element.getId(), element.getIndex());
        // Elements of the nested sub-sub-section count on their own.
        assertEquals("{ami.bmi=1, ami.weight=0}", elements.toString());
        // The nested sub-sub-section's first element restarts at index 0 instead of continuing the
        // parent's count.
        assertEquals("0", measures.getSubSubSections().iterator().next().getElements().iterator().next().getIndex());
        assertTrue(measures.getSortFields().get(0).isDefaultSort());
        assertEquals(3, state.getElementMap().size());
        // Marker map keys join the marker id and its owner's id with "#".
        assertTrue(state.getMarkerMap().containsKey("marker.color#section.vitals"));
        assertTrue(state.getMarkerMap().containsKey("marker.required#ami.weight"));
    }

    @Test
    public void headersFallBackToTheDefaultFamilyAndRejectANewerFormatOrNoVersion() throws Exception {
        // An empty family attribute falls back to A7, and formatVersion 36, being below 37, is
        // accepted.
        assertEquals("A7", new AmiDictionaryParser(logger).readAmiDictionaryHeaders(
                open("<AmiDictionary family=\"\" version=\"4\" formatVersion=\"36\"/>"), 37).getFamilyKey());
        try {
            // formatVersion 38 is above the 37 passed in, so the header read throws
            // UnsupportedOperationException.
            new AmiDictionaryParser(logger).readAmiDictionaryHeaders(open("<AmiDictionary version=\"4\" formatVersion=\"38\"/>"), 37);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // A gui root without formatVersion is refused with UnsupportedOperationException.
            new GuiDictionaryParser(logger).readGuiDictionaryHeaders(open("<Gui version=\"4\"/>"), 43);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // A gui root with formatVersion but no version fails as a parser error instead.
            new GuiDictionaryParser(logger).readGuiDictionaryHeaders(open("<Gui formatVersion=\"43\"/>"), 43);
            fail();
        } catch (XmlPullParserException expected) {
        }
    }

    @Test
    public void aQualifierTwiceInOneAmiOrAUnitWithoutSystemStopsTheParse() throws Exception {
        // A repeated qualifier id within one ami and a unit without a system each stop the parse;
        // the same qualifier id in two different amis is allowed.
        String twice = "<AmiDictionary version=\"1\" formatVersion=\"37\"><Ami id=\"a\"><Qualifier id=\"q\"/><Qualifier id=\"q\"/></Ami></AmiDictionary>";
        String noSystem = "<AmiDictionary version=\"1\" formatVersion=\"37\"><Ami id=\"a\"><Units><Unit id=\"kg\"/></Units></Ami></AmiDictionary>";
        String twoAmis = "<AmiDictionary version=\"1\" formatVersion=\"37\"><Ami id=\"a\"><Qualifier id=\"q\"/></Ami><Ami id=\"b\"><Qualifier id=\"q\"/></Ami></AmiDictionary>";
        for (String xml : new String[]{twice, noSystem}) {
            try {
                readAmi(xml);
                // The failing XML is passed as the message, which shows which case did not throw.
                fail(xml);
            } catch (XmlPullParserException expected) {
            }
        }
        assertEquals(2, readAmi(twoAmis).getAmis().size());
    }

    private AmiDictionaryDTO readAmi(String xml) throws Exception {
        XmlPullParser parser = open(xml);
        AmiDictionaryParser amiParser = new AmiDictionaryParser(logger);
        return amiParser.readAmiDictionary(parser, amiParser.readAmiDictionaryHeaders(parser, 37)).getAmiDictionary();
    }

    private static XmlPullParser open(String xml) throws Exception {
        // Strings are fed as UTF-8 bytes through the same stream path as the resource files.
        return open(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static XmlPullParser open(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing off, tags are matched by their raw names.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser detect the encoding from the stream.
        parser.setInput(in, null);
        // Moves to the root start tag, which the header readers read their attributes from.
        parser.nextTag();
        return parser;
    }
}
