package csv;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/** Writes rows of cells as comma-separated lines; cells holding a comma, quote or line break are quoted. */
public class CsvFileWriter {
    private final PrintWriter writer;

    public CsvFileWriter(Writer writer) {
        this.writer = writer instanceof PrintWriter ? (PrintWriter) writer : new PrintWriter(writer);
    }

    public void writeRow(String[] cells) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cells.length; i++) {
            if (i > 0) line.append(',');
            String cell = cells[i] == null ? "" : cells[i];
            if (cell.contains(",") || cell.contains("\"") || cell.contains("\n")) {
                cell = "\"" + cell.replace("\"", "\"\"") + "\"";
            }
            line.append(cell);
        }
        writer.print(line);
        writer.print("\r\n");
    }

    public void close() throws IOException {
        writer.close();
    }
}
