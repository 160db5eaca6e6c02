package fileFormatUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/** Excel (.xls) sheets as columns: the header row names each column. */
public class fileFormatUtil_2 {

    /** The columns under their headers, in the headers' order. */
    public static Map<String, List> createExcelHeader2(String[] hdr, List[] cols) {
        // LinkedHashMap keeps the columns in header order. A repeated header keeps its first place
        // but takes the later column.
        Map<String, List> map = new LinkedHashMap<>();
        // cols needs at least hdr.length entries; any extra entries are ignored.
        for (int i = 0; i < hdr.length; i++) {
            map.put(hdr[i], cols[i]);
        }
        return map;
    }

    /** Writes one sheet: the keys as the header row, each list as the column below it. */
    public static void exportToExcel(String path, Map<String, List> map) throws IOException, WriteException {
        WritableWorkbook book = Workbook.createWorkbook(new File(path));
        try {
            WritableSheet sheet = book.createSheet("Sheet1", 0);
            int c = 0;
            for (Map.Entry<String, List> e : map.entrySet()) {
                sheet.addCell(new Label(c, 0, e.getKey()));
                // A null list leaves the column with only its header. Entry r of a list goes to
                // sheet row r + 1, below the header.
                for (int r = 0; e.getValue() != null && r < e.getValue().size(); r++) {
                    Object v = e.getValue().get(r);
                    // Every cell is a text Label, so numbers are written as text and a null value
                    // as an empty cell.
                    sheet.addCell(new Label(c, r + 1, v == null ? "" : v.toString()));
                }
                c++;
            }
            book.write();
        } finally {
            book.close();
        }
    }

    /** The first sheet's columns under their headers: the filled cells below each, as Strings; null if unreadable. */
    public static Map<String, List> readExcel(String path) {
        Map<String, List> map = new LinkedHashMap<>();
        Workbook book = null;
        try {
            book = Workbook.getWorkbook(new File(path));
            Sheet sheet = book.getSheet(0);
            for (int c = 0; c < sheet.getColumns(); c++) {
                Cell[] cells = sheet.getColumn(c);
                if (cells.length == 0 || cells[0].getContents().trim().isEmpty()) {
                    continue;
                }
                List values = new ArrayList();
                for (int r = 1; r < cells.length; r++) {
                    String v = cells[r].getContents().trim();
                    // Blank cells are dropped and later values move up. Cells Name, A, blank, B
                    // give [A, B], so rows no longer line up across columns.
                    if (!v.isEmpty()) {
                        values.add(v);
                    }
                }
                // A repeated header replaces the earlier column's values.
                map.put(cells[0].getContents().trim(), values);
            }
            return map;
        } catch (IOException | BiffException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (book != null) {
                book.close();
            }
        }
    }

    /** The column under a header, or null when the sheet has no such header. */
    public static List getListByName(Map<String, List> map, String header) {
        return map == null ? null : map.get(header);
    }
}
