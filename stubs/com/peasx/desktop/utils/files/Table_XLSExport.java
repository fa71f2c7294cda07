/* Stand-in for the outside library's table export window, through Apache POI. */
package com.peasx.desktop.utils.files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class Table_XLSExport extends JInternalFrame {

    JTable table;
    String[] header;
    int[] columns;

    public Table_XLSExport(JTable table, String[] header, int[] columns) {
        super("Export", true, true);
        this.table = table;
        this.header = header;
        this.columns = columns;
        JButton btnExport = new JButton("Export to .xls");
        btnExport.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser();
            chooser.setSelectedFile(new File("ledgers.xls"));
            if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                write(chooser.getSelectedFile());
                dispose();
            }
        });
        add(btnExport);
        pack();
    }

    /** Writes the header, then the chosen columns of every table row, as an .xls sheet. */
    public void write(File file) {
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            Row row = sheet.createRow(0);
            for (int c = 0; c < header.length; c++) {
                row.createCell(c).setCellValue(header[c]);
            }
            for (int r = 0; r < table.getRowCount(); r++) {
                row = sheet.createRow(r + 1);
                for (int c = 0; c < columns.length; c++) {
                    Object value = table.getValueAt(r, columns[c]);
                    if (value != null) {
                        row.createCell(c).setCellValue(value.toString());
                    }
                }
            }
            book.write(out);
        } catch (IOException e) {
            System.err.println("Error: " + e);
        }
    }
}
