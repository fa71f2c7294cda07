/* Stand-in for the outside library's spreadsheet reader, through Apache POI. */
package com.peasx.desktop.utils.files;

import java.io.File;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class Excel_Reader {

    String fileName;
    int sheetIndex, columnCount;
    ArrayList<Object[]> data = new ArrayList<>();

    public Excel_Reader(String fileName, int sheetIndex, int columnCount) {
        this.fileName = fileName;
        this.sheetIndex = sheetIndex;
        this.columnCount = columnCount;
    }

    /** Reads every row of the sheet as the text its cells show; null for a blank cell. */
    public void read() {
        DataFormatter formatter = new DataFormatter();
        try (Workbook book = WorkbookFactory.create(new File(fileName), null, true)) {
            for (Row row : book.getSheetAt(sheetIndex)) {
                Object[] cells = new Object[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    String text = formatter.formatCellValue(row.getCell(i));
                    cells[i] = text.isEmpty() ? null : text;
                }
                data.add(cells);
            }
        } catch (Exception e) {
            System.err.println("Error: " + e);
        }
    }

    public ArrayList<Object[]> getXLData() {
        return data;
    }
}
