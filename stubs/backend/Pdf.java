/*
 * Part of the stand-in for the app's own backend (see Backend): the report PDFs. A minimal PDF 1.4
 * writer (Helvetica text lines, one or more A4 pages), so no PDF library is needed.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects lines with their font sizes, 16 for a title and 11 otherwise, and toBytes lays them out
 * 48 to a page from y=800 downward, then writes the objects and a cross-reference table of their
 * byte offsets; characters outside 32 to 255 print as '?', and an empty document still yields one
 * blank page.
 */
final class Pdf {

    private static final int LINES_PER_PAGE = 48;

    private final List<String> lines = new ArrayList<>();
    private final List<Integer> sizes = new ArrayList<>();

    Pdf title(String text) {
        lines.add(text);
        sizes.add(16);
        return line("");
    }

    Pdf line(String text) {
        // Long lines are wrapped at 90 characters so they stay on the page.
        String rest = text == null ? "" : text;
        do {
            int cut = Math.min(rest.length(), 90);
            lines.add(rest.substring(0, cut));
            sizes.add(11);
            rest = rest.substring(cut);
        } while (!rest.isEmpty());
        return this;
    }

    byte[] toBytes() {
        List<String> pages = new ArrayList<>();
        for (int start = 0; start < Math.max(lines.size(), 1); start += LINES_PER_PAGE) {
            StringBuilder content = new StringBuilder("BT\n");
            int y = 800;
            for (int i = start; i < Math.min(lines.size(), start + LINES_PER_PAGE); i++) {
                content.append(String.format("/F1 %d Tf 1 0 0 1 50 %d Tm (%s) Tj\n", sizes.get(i), y, escape(lines.get(i))));
                y -= sizes.get(i) + 5;
            }
            pages.add(content.append("ET\n").toString());
        }
        // Objects: 1 catalog, 2 page tree, 3 font, then a page and its content per page.
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            String stream = pages.get(i);
            objects.add("<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 32 || c > 255) {
                sb.append('?');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
